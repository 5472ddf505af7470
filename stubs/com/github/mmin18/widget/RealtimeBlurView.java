// Stand-in for mmin18 RealtimeBlurView (the fork with getRoot/setvRoot): before each frame it draws the root
// view (by default its own window's root) into a small bitmap, blurs it and draws that under its overlay colour.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.renderscript.Toolkit;

public class RealtimeBlurView extends View {
    /** p: follow changes behind the view on every frame (otherwise blur once). q: blur a 1/4-size copy. */
    public boolean p;
    public boolean q;
    public float blurRadius = 10;
    public int overlayColor;
    public ViewGroup root;
    public Bitmap capture;
    public Bitmap blurred;
    public boolean capturing;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect dst = new Rect();
    public final int[] location = new int[2];
    public final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (p || blurred == null) {
            update();
        }
        return true;
    };

    /**
     * XML attributes are ignored, so the radius stays 10 pixels and the overlay transparent;
     * mmin18's view reads radius, downsample factor and overlay colour from its attributes,
     * defaulting to 10dp, 4 and translucent white.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        blurred = null;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    public ViewGroup getRoot() {
        return root;
    }

    public void setvRoot(ViewGroup viewRoot) {
        root = viewRoot;
        blurred = null;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    /** Draws what lies behind into a small bitmap; blurs and redraws only when that changed. */
    public void update() {
        View source = root != null ? root : getRootView();
        if (source == null || source == this || getWidth() == 0 || getHeight() == 0 || !isShown()) {
            return;
        }
        float scale = q ? 0.25f : 1f;
        int w = Math.max(1, (int) (getWidth() * scale));
        int h = Math.max(1, (int) (getHeight() * scale));
        Bitmap next = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(next);
        getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        source.getLocationInWindow(location);
        canvas.scale(scale, scale);
        canvas.translate(location[0] - x, location[1] - y);
        capturing = true;
        try {
            source.draw(canvas);
        } finally {
            capturing = false;
        }
        if (blurred != null && capture != null && capture.sameAs(next)) {
            return;
        }
        capture = next;
        int radius = Math.max(1, Math.min(25, Math.round(blurRadius * scale)));
        blurred = Toolkit.INSTANCE.blur(next, radius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
