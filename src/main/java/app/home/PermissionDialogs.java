package app.home;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.ralsarix.ilauncher.lite.R;

import actions.MultiPermissionListener;

/**
 * Asks the start permissions (notifications from API 33, storage for the wallpaper below it)
 * through Dexter, then runs the callback whether they were granted or not.
 */
public final class PermissionDialogs {
    public final Activity activity;
    public final Runnable callback;

    public PermissionDialogs(Activity activity, ReadyCallback callbacks) {
        this(activity, (Runnable) callbacks::onListRefresh);
    }

    public PermissionDialogs(Activity activity, ItemClickListener handler) {
        this(activity, (Runnable) handler::onItemClick);
    }

    public PermissionDialogs(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.POST_NOTIFICATIONS"}
                : new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.run();
        } else {
            Dexter.withContext(activity).withPermissions(permissions)
                    .withListener(new MultiPermissionListener(this, 2))
                    .withErrorListener(error -> handleDenied(this))
                    .check();
        }
    }

    // A refusal is told once; the screen then goes on without the permission.
    public static void handleDenied(PermissionDialogs dialogs) {
        AppUtils.showToast(R.string.not_granted, dialogs.activity);
        dialogs.callback.run();
    }
}
