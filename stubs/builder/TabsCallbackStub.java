// Stand-in for androidx.browser ICustomTabsCallback.Stub.
package builder;

import android.os.Binder;
import android.os.IBinder;

import aidl.TabsCallback;

/**
 * Unlike the generated AIDL stub, this attaches no interface descriptor and handles no incoming
 * transactions.
 */
public class TabsCallbackStub extends Binder implements TabsCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
