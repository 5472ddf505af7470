// Stand-in for androidx.browser ICustomTabsService.
package aidl;

import android.os.IInterface;

public interface TabsService extends IInterface {
}
