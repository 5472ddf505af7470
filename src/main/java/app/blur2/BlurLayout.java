/*
 * Abstract container that keeps a blur layer transparent until it is needed. show() draws a
 * reduced-size snapshot of the wallpaper with the root view on top, blurs it and fades the layer
 * in. hide() fades the layer out and, once the fade ends, has the given dispatcher remove its top
 * page. Both fades use duration. The snapshot reads screen size, wallpaper, root view and offsets
 * from wallpaperLoader, so that field must be set before show() is called.
 */
package app.blur2;

import app.ui.BackClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.renderscript.Toolkit;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.dispatch.CallbackDispatcher;
import app.home.HomeResult;
import app.home.WallpaperLoader;

public abstract class BlurLayout extends RelativeLayout {
    /**
     * Set to true by hide() whether or not a fade actually starts.
     */
    public boolean animating;
    public HomeResult homeResult;
    public int duration;
    public ItemSetting itemSetting;
    public WallpaperLoader wallpaperLoader;
    /**
     * Receives the blurred bitmap; it starts at alpha 0, so it stays invisible until show() fades
     * it in.
     */
    public final ViewBlur viewBlur;

    public BlurLayout(Context context) {
        super(context);
        setOnClickListener(new BackClickListener(context, 1));
        this.viewBlur = new ViewBlur(context);
        this.viewBlur.setAlpha(0.0f);
        // -1, -1 is MATCH_PARENT for width and height, so the blur layer covers the whole layout.
        addView(this.viewBlur, -1, -1);
        // Fade length in milliseconds, shared by show() and hide().
        this.duration = 260;
    }

    // Draws the wallpaper and the root view into a downscaled bitmap and blurs it
    public final void blurBackground() {
        // Must be non-null; its screen size, wallpaper, root view and offsets drive every step
        // below.
        WallpaperLoader params = this.wallpaperLoader;
        // The snapshot is one tenth of the screen in each dimension, so a 1080x2340 screen gives
        // 108x234; the scale() further down maps the full-size root view into it.
        int blurWidth = params.screenWidth / 10;
        int blurHeight = params.screenHeight / 10;
        Bitmap bitmap = Bitmap.createBitmap(blurWidth, blurHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable wallpaper = params.wallpaper;
        View root = params.root;
        if (wallpaper != null) {
            float wallpaperRatio = (((float) wallpaper.getIntrinsicWidth()) * 1.0f) / ((float) wallpaper.getIntrinsicHeight());
            float blurRatio = (((float) blurWidth) * 1.0f) / ((float) blurHeight);
            // Margin of 1/25 of the width on every side, so the image overshoots the bitmap edges;
            // for a width of 108 this is 4.32, which becomes 4 after the int casts.
            float extra = ((float) blurWidth) / 25.0f;
            int y;
            // If the target is proportionally at least as wide as the wallpaper, the width is
            // fitted and the image is centred vertically. With 108x234 and a 0.4 wallpaper ratio,
            // y = 270, so the top is (234-270)/2 - 4 = -22 and the bottom is 252 + 4 = 256.
            if (blurRatio >= wallpaperRatio) {
                y = (int) (((float) blurWidth) / wallpaperRatio);
                wallpaper.setBounds((int) (-extra), ((blurHeight - y) / 2) - ((int) extra), blurWidth + ((int) extra), ((blurHeight + y) / 2) + ((int) extra));
            } else {
                // Here the wallpaper is relatively wider, so the height is fitted and the image is
                // shifted horizontally by page. With a 1:1 wallpaper, x = 234 and the overflow is
                // 126. offsetX 5 gives 4 steps of 31, and offsetY 3 gives a left edge of 2 * -31 =
                // -62. Math.max keeps the divisor at least 1 when offsetX is 2 or less.
                int x = (int) (((float) blurHeight) * wallpaperRatio);
                int bitmapOffset = -((x - blurWidth) / Math.max(1, params.offsetX - 1));
                y = (params.offsetY - 1) * bitmapOffset;
                wallpaper.setBounds(y - ((int) extra), -((int) extra), (y + x) + ((int) extra), ((int) extra) + blurHeight);
            }
            wallpaper.draw(canvas);
        } else {
            Bitmap bmWallpaper;
            boolean isCustom = false;
            // With no drawable, a file path stored in the "iLauncher" preferences under
            // "wallpaper_path" is tried; a missing key, or a file that fails to decode, leads to
            // the bundled default image.
            String customWall = root.getContext().getSharedPreferences("iLauncher", 0).getString("wallpaper_path", null);
            if (customWall != null) {
                isCustom = true;
            }
            if (!isCustom) {
                bmWallpaper = null;
            } else {
                bmWallpaper = BitmapFactory.decodeFile(customWall);
            }
            if (bmWallpaper == null) {
                // The default image is stretched to exactly fill the bitmap, with no margin and no
                // aspect handling.
                Drawable defaultWall = root.getResources().getDrawable(R.drawable.im_bg_default);
                defaultWall.setBounds(0, 0, blurWidth, blurHeight);
                defaultWall.draw(canvas);
            } else {
                // Same fit-and-offset math as the drawable branch, but the result goes into a
                // destination Rect, because a Bitmap is drawn here instead of a Drawable with
                // bounds.
                float realRatio = (((float) bmWallpaper.getWidth()) * 1.0f) / ((float) bmWallpaper.getHeight());
                float wallRatio = (((float) blurWidth) * 1.0f) / ((float) blurHeight);
                float extra = ((float) blurWidth) / 25.0f;
                int y;
                Rect newBounds = new Rect();
                if (wallRatio >= realRatio) {
                    y = (int) (((float) blurWidth) / realRatio);
                    newBounds.set((int) (-extra), ((blurHeight - y) / 2) - ((int) extra), blurWidth + ((int) extra), ((blurHeight + y) / 2) + ((int) extra));
                } else {
                    int x = (int) (((float) blurHeight) * realRatio);
                    int bitmapOffset = -((x - blurWidth) / Math.max(1, params.offsetX - 1));
                    y = (params.offsetY - 1) * bitmapOffset;
                    newBounds.set(y - ((int) extra), -((int) extra), (y + x) + ((int) extra), ((int) extra) + blurHeight);
                }
                // Bitmap filtering smooths the downscale.
                canvas.drawBitmap(bmWallpaper, null, newBounds, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        // The root view is drawn over the wallpaper, scaled by bitmap size over screen size (0.1
        // here). Restoring the canvas keeps that scale away from the tint below. Any exception
        // thrown while drawing is caught, and the blur goes ahead with the wallpaper alone.
        if (root != null) {
            int save = canvas.save();
            try {
                canvas.scale((((float) bitmap.getWidth()) * 1.0f) / ((float) params.screenWidth), (((float) bitmap.getHeight()) * 1.0f) / ((float) params.screenHeight));
                root.draw(canvas);
            } catch (Exception ignored) {
            } finally {
                canvas.restoreToCount(save);
            }
        }
        // A translucent black fill over everything darkens the snapshot before it is blurred.
        canvas.drawColor(Color.parseColor("#30000000"));
        // Blur radius 19 is applied to the reduced bitmap; the unblurred source is recycled right
        // away because only the blurred copy is handed to viewBlur.
        Bitmap blurBitmap = Toolkit.INSTANCE.blur(bitmap, 19);
        bitmap.recycle();
        this.viewBlur.setBmBlurOneTime(blurBitmap);
    }

    public void hide(CallbackDispatcher onChange) {
        ViewBlur viewBlur = this.viewBlur;
        // 0 is View.VISIBLE; when the layer is not visible no fade starts, so onChange is never
        // run.
        if (viewBlur.getVisibility() == 0) {
            // SwitchTask with mode 0 runs after the fade-out ends and asks onChange to remove its
            // top page.
            viewBlur.animate().setDuration((long) this.duration).alpha(0.0f).withEndAction(new SwitchTask(onChange, 0)).start();
        }
        this.animating = true;
    }

    public void show() {
        ViewBlur viewBlur = this.viewBlur;
        // The snapshot is rebuilt on every show, just before the fade-in, and only while the layer
        // is visible.
        if (viewBlur.getVisibility() == 0) {
            blurBackground();
            viewBlur.animate().setDuration((long) this.duration).alpha(1.0f).withEndAction(null).start();
        }
    }

    public ViewBlur getViewBlur() {
        return this.viewBlur;
    }
}
