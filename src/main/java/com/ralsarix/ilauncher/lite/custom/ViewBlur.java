/*
 * View that draws a single bitmap stretched over its own bounds and starts fully transparent.
 * Callers supply the bitmap through one of two setters. setBmBlur only swaps the reference.
 * setBmBlurOneTime recycles the bitmap it held before, so this view owns that bitmap. onDraw skips
 * drawing while the bitmap is null or recycled.
 */
package com.ralsarix.ilauncher.lite.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewBlur extends View {
    public Bitmap blurBitmap;
    public Rect clipBounds;
    public Paint blurPaint;

    public ViewBlur(Context context) {
        super(context);
        // The view starts at alpha 0, so it stays invisible until some caller raises its alpha.
        setAlpha(0.0F);
        // Bitmap filtering smooths the bitmap when it is stretched to the bounds.
        this.blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public ViewBlur(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setAlpha(0.0F);
        this.blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The destination rect is built from the size at the first draw and then reused. Later
        // size changes do not update it.
        if (this.clipBounds == null) {
            this.clipBounds = new Rect(0, 0, getWidth(), getHeight());
        }
        Bitmap bitmap = this.blurBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rect means the whole bitmap is scaled into clipBounds.
            canvas.drawBitmap(this.blurBitmap, null, this.clipBounds, this.blurPaint);
        }
    }

    public void setBmBlur(Bitmap bitmap) {
        // Passing the same bitmap again skips the redraw. The previous bitmap is not recycled
        // here, so its owner stays responsible for it.
        if (this.blurBitmap != bitmap) {
            this.blurBitmap = bitmap;
            invalidate();
        }
    }

    /**
     * Recycles the bitmap held before this call, so a caller must not pass a bitmap it still needs
     * elsewhere.
     */
    public void setBmBlurOneTime(Bitmap bitmap) {
        Bitmap current = this.blurBitmap;
        if (!(current == null || current.isRecycled())) {
            this.blurBitmap.recycle();
        }
        this.blurBitmap = bitmap;
        invalidate();
    }
}
