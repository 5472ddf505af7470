/*
 * Alpha slider drawn as a bar running from the colour fully transparent to the colour fully
 * opaque, with the handle at the current alpha and filled with the colour itself.
 */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

/**
 * Bar from transparent to the opaque colour; dragging the handle sets the picker's alpha.
 */
public final class AlphaSlider extends ColorSlider {
    public int color = Color.WHITE;

    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Setting the top byte and then masking it off gives the same RGB at alpha 255 and at
        // alpha 0; for example, 0x80336699 gives the ends 0x00336699 and 0xff336699.
        int opaque = color | 0xff000000;
        drawBar(canvas, opaque & 0x00ffffff, opaque, Color.alpha(color) / 255f, color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event);
        // The value becomes the top byte while the RGB bits are kept: 0.5 rounds to 128, so
        // 0x00336699 becomes 0x80336699.
        color = (Math.round(value * 255) << 24) | (color & 0x00ffffff);
        invalidate();
        if (colorPicker != null) {
            colorPicker.setAlphaValue(value);
        }
        return true;
    }
}
