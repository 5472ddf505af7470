/*
 * Pill-shaped search background that shows the part of the blurred wallpaper lying behind it on
 * screen. onLayout records the view's window position. onDraw clips to a rounded rect and maps
 * that position through the wallpaper bitmap's scale and the horizontal wallpaperOffset to pick a
 * source rect, then tints it for the light or dark theme. Nothing is drawn until setItemSetting
 * supplies a theme. Without a usable wallpaper bitmap, a flat translucent colour fills the pill
 * instead.
 */
package com.ralsarix.ilauncher.lite.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;
import app.home.WallpaperLoader;

public class ViewBlurSearch extends View {
    public ItemSetting item;
    public Paint paint;
    public Rect src;
    public Rect dst;
    public Path path;
    public WallpaperLoader blurWp;
    public float wallpaperOffset;
    public int[] location;
    public int screenHeight;

    public ViewBlurSearch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        this.src = new Rect();
        this.dst = new Rect();
        this.path = new Path();

        this.location = new int[2];
        // The screen height is read once here and later used as the divisor that maps screen
        // pixels onto wallpaper bitmap pixels.
        this.screenHeight = PrefsHelper.getScreenHeight(getContext());
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.item == null) {
            return;
        }
        // Fallback fill used only when no wallpaper bitmap is available: translucent white for the
        // light theme, otherwise translucent black.
        int parseColor = Color.parseColor("#90ffffff");
        if(!this.item.themeLight) {
            parseColor = Color.parseColor("#90000000");
        }

        this.path.reset();
        // Integer halves of width and height give a corner radius of half the shorter side, which
        // turns the rect into a pill. A 1000 x 100 view gets radius 50.
        float min = (float) Math.min(getWidth()/2, getHeight()/2);
        this.path.addRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), min, min, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(this.path);
        WallpaperLoader wallpaperLoader = this.blurWp;
        Bitmap bitmap;
        if (wallpaperLoader != null && (bitmap = wallpaperLoader.scaledBitmap) != null && !bitmap.isRecycled()) {
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            int width = this.blurWp.scaledBitmap.getWidth();
            int height = this.blurWp.scaledBitmap.getHeight();
            // Map this view's on-screen area onto the wallpaper bitmap
            float scale = (float) height / this.screenHeight;
            // wallpaperOffset picks where the screen-sized window starts inside the bitmap's spare
            // width, from the left edge at 0 to the right edge at 1. Example: bitmap 540 x 480,
            // screen 1080 x 1920, offset 0.5, so scale = 0.25 and offsetX = (540 - 270) * 0.5 =
            // 135.
            float offsetX = (width - widthPixels * scale) * this.wallpaperOffset;
            int scaledWidth = height * widthPixels / this.screenHeight;
            // The view's horizontal centring gap is converted to bitmap pixels with integer math.
            // Continuing the example with a 1000 px view: (1080 - 1000) / 2 * 270 / 1080 = 10, so
            // left = 145. A view at window y 200 gets top = 50.
            int left = (int) (offsetX + (widthPixels - getWidth()) / 2 * scaledWidth / widthPixels);
            int top = (int) (this.location[1] * scale);

            // The source rect is the view's size in bitmap pixels, so the example gives (145, 50,
            // 395, 75) drawn into (0, 0, 1000, 100).
            this.src.set(left, top, (int) (getWidth() * scale + left), (int) (getHeight() * scale + top));
            this.dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(this.blurWp.scaledBitmap, this.src, this.dst, this.paint);
            int parseColor2 = Color.parseColor("#40dddddd");
            if (!this.item.themeLight) {
                parseColor2 = Color.parseColor("#40111111");
            }
            // SRC_ATOP tints only pixels already drawn, so the overlay stays inside the clipped
            // wallpaper area.
            canvas.drawColor(parseColor2, PorterDuff.Mode.SRC_ATOP);
        } else {
            canvas.drawColor(parseColor);
        }
        canvas.restore();
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The window position is refreshed on every layout, and onDraw reads the y value from it.
        // Until the first layout it is 0, 0.
        getLocationInWindow(this.location);
    }

    public void setItemSetting(ItemSetting itemSetting) {
        this.item = itemSetting;
        invalidate();
    }

    public void setViewBlur(WallpaperLoader wallpaperLoader) {
        this.blurWp = wallpaperLoader;
        invalidate();
    }
}
