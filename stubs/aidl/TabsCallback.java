// Stand-in for androidx.browser ICustomTabsCallback.
package aidl;

import android.os.IInterface;

public interface TabsCallback extends IInterface {
}
