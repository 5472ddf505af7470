/*
 * Base class for the colour picker's sliders. drawBar paints the track and the handle, and valueAt
 * maps a touch's x position to a value from 0 to 1. Subclasses hand that value to the linked
 * ColorPickerView, which may be null, in which case touches only move the handle.
 */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorPickerView;

/**
 * A colour picker's bar with a round handle; a touch moves the handle to a value from 0 to 1.
 */
public abstract class ColorSlider extends View {
    public ColorPickerView colorPicker;
    public boolean showBorder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    // A grey bar under the gradient from start to end shows how see-through each point is.
    public final void drawBar(Canvas canvas, int start, int end, float value, int handleColor) {
        // The handle radius is a third of the height, and the track is inset by that radius at
        // each end so the handle never clips at the edges.
        float r = getHeight() / 3f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // The track is two thirds of r tall and centred vertically, and the gradient is then drawn
        // over the same rectangle.
        canvas.drawRoundRect(r, cy - r / 3f, getWidth() - r, cy + r / 3f, r / 3f, r / 3f, paint);
        paint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, start, end, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(r, cy - r / 3f, getWidth() - r, cy + r / 3f, r / 3f, r / 3f, paint);
        // The shader is cleared so the handle and its border are drawn in flat colours.
        paint.setShader(null);
        // The handle centre runs from r to width minus r; with width 300 and height 60, r is 20,
        // and a value of 0.5 puts it at 150.
        float x = r + value * (getWidth() - 2 * r);
        paint.setColor(handleColor);
        canvas.drawCircle(x, cy, r, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 4f);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(x, cy, r, paint);
            // The fill style is restored because the same paint is reused for the next draw of the
            // track.
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public final float valueAt(MotionEvent event) {
        float r = getHeight() / 3f;
        // This is the inverse of the handle position in drawBar, clamped to 0..1: with width 300
        // and r 20, x 20 gives 0, x 150 gives 0.5, and x 400 gives 1.
        return Math.max(0f, Math.min(1f, (event.getX() - r) / (getWidth() - 2 * r)));
    }
}
