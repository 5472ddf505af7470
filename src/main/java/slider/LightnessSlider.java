/*
 * Lightness slider that keeps its own HSV copy of the colour. The bar runs from black to the
 * colour at full value, and the handle sits at the current value, filled with the current colour.
 */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

/**
 * Bar from black to the full colour; dragging the handle sets the picker's lightness.
 */
public final class LightnessSlider extends ColorSlider {
    public final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Forcing the value to 1 gives the bright end of the bar whatever the current lightness
        // is.
        float[] full = {hsv[0], hsv[1], 1f};
        drawBar(canvas, Color.BLACK, Color.HSVToColor(full), hsv[2], Color.HSVToColor(hsv));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the value changes; hue and saturation stay as they were last set by setColor.
        hsv[2] = valueAt(event);
        invalidate();
        if (colorPicker != null) {
            colorPicker.setLightness(hsv[2]);
        }
        return true;
    }
}
