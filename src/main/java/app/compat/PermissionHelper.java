package app.compat;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission operations for an activity, delegated to the implementation that fits
 * the running API level.
 */

public abstract class PermissionHelper extends ContextCompat {

    public static final int NONE = 0;

    /**
     * Whether the activity should show why it asks for the permission, from the implementation for
     * the running API level. Always false below API 23, and for POST_NOTIFICATIONS below API 33.
     *
     * @param activity   the activity to check for
     * @param permission the permission name
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 33) {
            if (TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
            )) {
                return false;
            }
        }
        if (Build.VERSION.SDK_INT >= 32) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else if (Build.VERSION.SDK_INT == 31) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else if (Build.VERSION.SDK_INT >= 23) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else {
            return false;
        }
    }

    /**
     * Requests the given permissions. Null or empty names are rejected. Below API 33 a request
     * made only of POST_NOTIFICATIONS is skipped; before API 23 the remaining names are posted
     * to the activity if it implements {@link ActivityCompat.OnRequestPermissionsResultCallback}.
     * @param activity the requesting activity; if it implements {@link ActivityCompat.RequestPermissionsRequestCodeValidator}
     *                 the request code is validated first
     * @param permissions the permissions names
     * @param requestCode the request code passed on with the request
     */
    public static void requestPermissions(
            Activity activity,
            String[] permissions,
            int requestCode
    ) {
        // Every name is checked for null or empty before any skipping, so a bad name throws even
        // when all the other names would be skipped.
        var skipIndexes = new HashSet<Integer>();
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(com.ironsource.adapters.ironsource.a_2.n(
                        new StringBuilder("Permission request for permissions "),
                        Arrays.toString(permissions),
                        " must not contain null or empty values"));
            }
            if (Build.VERSION.SDK_INT < 33) {
                if (TextUtils.equals(
                        "android.permission.POST_NOTIFICATIONS",
                        permissions[i]
                )) {
                    skipIndexes.add(i);
                }
            }
        }

        var permissionsCopy = permissions;
        if (skipIndexes.size() > 0) {
            permissionsCopy = new String[permissions.length - skipIndexes.size()];
        }

        if (skipIndexes.size() > 0) {
            if (skipIndexes.size() == permissions.length) {
                return;
            }
            // Kept names stay in their original order. For example, below API 33 [CAMERA,
            // POST_NOTIFICATIONS, READ_CONTACTS] becomes [CAMERA, READ_CONTACTS].
            int copyIndex = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!skipIndexes.contains(i)) {
                    permissionsCopy[copyIndex] = permissions[i];
                    copyIndex++;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // The request code is validated before any request is made.
            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            // Before API 23 the filtered names go to a task posted on the main looper, so this
            // method returns before that task runs.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(
                    permissionsCopy,
                    activity,
                    requestCode,
                    3
            ));
        }
    }

}
