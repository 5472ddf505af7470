// Stand-in for the UMP consent SDK's application provider (placed by R8 in the fragment package).
package androidx.fragment.app;

import android.app.Application;

public class m_2 implements app.consent.Provider {
    public final Application a;

    public m_2(Application application) {
        this.a = application;
    }

    @Override
    public Object get() {
        return a;
    }
}
