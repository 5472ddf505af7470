// Stand-in for the UMP consent SDK's application context holder.
package app.consent;

import android.content.Context;
import android.content.ContextWrapper;

public class AppContext extends ContextWrapper {
    public AppContext(Context base) {
        super(base);
    }
}
