/*
 * Holds the launcher's wallpaper and prepares a scaled copy of it off the main thread.
 * setWallpaper drops the old scaled bitmap and then starts a background load, either from the
 * given Drawable or from the saved wallpaper path. The Handler created in the constructor is tied
 * to the constructing thread's Looper, so messages posted to it are handled on that thread.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.compat.ActionDispatcher;
import com.applovin.exoplayer2.l.a0_2;
import com.ironsource.mediationsdk.testSuite.e.c_2;

public final class WallpaperLoader {
    public Bitmap bitmap;
    public ActionDispatcher callback;
    public Bitmap scaledBitmap;
    public final Handler handler;
    public int loadId = -1;
    public int offsetX;
    public int offsetY;
    public final int screenWidth;
    public final int screenHeight;
    public final View root;
    public Drawable wallpaper;

    /**
     * Screen width and height are read once here and are not refreshed later.
     */
    public WallpaperLoader(RelativeLayout root) {
        this.root = root;
        this.screenWidth = root.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = PrefsHelper.getScreenHeight(root.getContext());
        // new Handler(Callback) binds to the calling thread's Looper, so this constructor must run
        // on a thread that has one, normally the UI thread.
        this.handler = new Handler(new a0_2(this, 5));
    }

    public final void setWallpaper(Drawable drawable) {
        // A null drawable always passes this check, so each call with null re-reads the saved
        // path. A non-null drawable that is the same as the current one is ignored.
        if (this.wallpaper != drawable || drawable == null) {
            this.wallpaper = drawable;
            Bitmap bitmap = this.scaledBitmap;
            if (bitmap != null) {
                // The old scaled bitmap is recycled before any new load begins, so it must not
                // still be drawn by a view.
                bitmap.recycle();
                this.scaledBitmap = null;
            }
            if (drawable != null) {
                new Thread(new c_2(this, 8, drawable)).start();
                return;
            }
            // Mode 0 is MODE_PRIVATE. With no saved "wallpaper_path", no thread starts and
            // scaledBitmap stays null.
            String string = this.root.getContext().getSharedPreferences("iLauncher", 0).getString("wallpaper_path", null);
            if (string != null) {
                new Thread(new c_2(this, 9, string)).start();
            }
        }
    }
}
