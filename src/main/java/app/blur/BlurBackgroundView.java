/*
 * Draws a frosted panel. The view is clipped to a rounded rectangle inset from both sides, or to
 * its full bounds when itemSetting.stylePhone8 is set, and filled with the part of viewBlur's
 * blurred wallpaper bitmap that lies behind it. With no usable bitmap it falls back to a
 * translucent white or black fill chosen by theme. onLayout records the window position that
 * onDraw uses for the crop, and both setters trigger a redraw.
 */
package app.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;
import app.home.WallpaperLoader;

public final class BlurBackgroundView extends View {
    /**
     * Holds the value returned by PrefsHelper.getScreenHeight, read once at construction; onDraw
     * divides by it to turn screen pixels into bitmap pixels.
     */
    public final float density;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final Path clipPath = new Path();
    public final int[] location = new int[2];
    /**
     * Fraction of the spare bitmap width skipped on the left: 0 starts the crop at the bitmap's
     * left edge and 1 ends it at the right edge.
     */
    public float blurOffset;
    public WallpaperLoader viewBlur;
    public ItemSetting itemSetting;
    
    public BlurBackgroundView(Context context) {
        super(context);
        density = PrefsHelper.getScreenHeight(context);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the fallback fill, until an ItemSetting is supplied.
        if (itemSetting == null) return;
        int colorSampler = Color.parseColor("#90ffffff");
        if (!itemSetting.themeLight) {
            colorSampler = Color.parseColor("#90000000");
        }
        int color = colorSampler;
        Path path = clipPath;
        path.reset();
        float r = getWidth() / 10f;
        if (!itemSetting.stylePhone8) {
            float side = (3.3f * getWidth()) / 100f;
            path.addRoundRect(side, 0, getWidth() - side, getHeight(), r, r, Path.Direction.CW);
        } else {
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        }
        
        canvas.save();
        canvas.clipPath(path);
        if (viewBlur != null && viewBlur.scaledBitmap != null && !viewBlur.scaledBitmap.isRecycled()) {
            // Crop the part of the blurred wallpaper that lies behind this view
            int originWidth = viewBlur.scaledBitmap.getWidth();
            int originHeight = viewBlur.scaledBitmap.getHeight();
            float scaledHeight = originHeight / density;
            float scaledWidth = getWidth() * scaledHeight;
            // Example: a 300x400 bitmap, a screen height of 2000 and a 1000 px wide view give 200
            // bitmap columns; with offset 0.5, spare is (300-200)*0.5 = 50, so the source spans
            // columns 50 to 250, and a view at y 1500 starts at row 300.
            int spare = (int) ((originWidth - scaledWidth) * blurOffset);
            int top = (int) (location[1] * originHeight / density);
            int right = (int) (getWidth() * originHeight / density + spare);
            srcRect.set(spare, top, right, originHeight);
            dstRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(viewBlur.scaledBitmap, srcRect, dstRect, paint);
            int overlayLight = Color.parseColor("#40dddddd");
            int overlayDark = Color.parseColor("#40111111");
            // SRC_ATOP tints only pixels already drawn inside the clip.
            canvas.drawColor(itemSetting.themeLight ? overlayLight : overlayDark, PorterDuff.Mode.SRC_ATOP);
        } else {
            canvas.drawColor(color);
        }
        canvas.restore();
    }
    
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getLocationInWindow(location);
    }
    
    public void setItemSetting(ItemSetting itemSetting) {
        this.itemSetting = itemSetting;
        invalidate();
    }
    
    public void setViewBlur(WallpaperLoader viewBlur) {
        this.viewBlur = viewBlur;
        invalidate();
    }
    
}
