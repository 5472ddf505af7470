/*
 * Handles messages on the main thread for the wallpaper screen. The switch on kind has only a
 * default branch, so every instance treats target as an ActivityWallpaper. message.what then picks
 * one of three actions: apply a decoded bitmap, take in a downloaded file and start loading it, or
 * report an error.
 */
package callback;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import java.io.IOException;

import app.home.LauncherUtils;
import app.wallpaper.WallpaperLoader;

/**
 * Handler callback; kind selects the target. Kind 3 serves ActivityWallpaper's WallpaperLoader
 * results: 1 the picked bitmap is decoded, 2 a remote wallpaper was saved to imagePath (obj holds
 * its URL), 3 the download failed.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (kind) {
            default: {
                ActivityWallpaper activity = (ActivityWallpaper) target;
                // A message that arrives after the activity has started closing is consumed
                // without touching its dialog or showing a toast.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return true;
                }
                switch (message.what) {
                    case 1:
                        if (activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.cancel();
                        }
                        if (activity.pickedBitmap == null) {
                            LauncherUtils.showToast(R.string.error, activity);
                            return true;
                        }
                        try {
                            // If setting the wallpaper fails, the path below is not saved, so the
                            // stored wallpaper_path changes only after a successful set.
                            WallpaperManager.getInstance(activity).setBitmap(activity.pickedBitmap);
                        } catch (IOException e) {
                            LauncherUtils.showToast(R.string.error, activity);
                            return true;
                        }
                        activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit()
                                .putString("wallpaper_path", activity.imagePath).apply();
                        LauncherUtils.showToast(R.string.done, activity);
                        return true;
                    case 2:
                        // The downloaded file replaces its remote tile and is then applied.
                        activity.wallpaperView.addWallpaper((String) message.obj, activity.imagePath);
                        // The loading dialog is not closed in this branch. The new WallpaperLoader
                        // runs on its own thread against the saved file.
                        new Thread(new WallpaperLoader(activity, new ItemWallpaper(null, activity.imagePath), 0)).start();
                        return true;
                    // Any what other than 1 or 2 lands here: the dialog is closed and the error
                    // toast is shown.
                    default:
                        if (activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.cancel();
                        }
                        LauncherUtils.showToast(R.string.error, activity);
                        return true;
                }
            }
        }
    }
}
