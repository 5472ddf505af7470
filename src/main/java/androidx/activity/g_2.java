/*
 * Runs one deferred task picked by kind, and only kind 3 does anything. It builds a grant result
 * for each requested permission from the package manager and hands both arrays to the activity's
 * permission callback, the same call a runtime request ends in. The activity must implement
 * OnRequestPermissionsResultCallback, or the cast throws ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * kind 3: answers a permission request on a platform without runtime permissions, with each
 * permission's install-time grant state.
 */
public final class g_2 implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;
    public final int kind;

    public g_2(String[] permissions, Activity activity, int requestCode, int kind) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                int[] grantResults = new int[permissions.length];
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                for (int i = 0; i < permissions.length; i++) {
                    // checkPermission gives PERMISSION_GRANTED or PERMISSION_DENIED, so
                    // grantResults[i] lines up with permissions[i].
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity)
                        .onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            default:
                return;
        }
    }
}
