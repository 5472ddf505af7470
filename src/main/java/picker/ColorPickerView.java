/*
 * Holds the chosen colour as hue, saturation and value plus a separate alpha, and draws it by
 * letting renderer paint first and then drawing a marker at the chosen point. A touch sets hue and
 * saturation, then pushes the colour to the linked sliders and to every registered listener. The
 * sliders call back setLightness and setAlphaValue, which each change only their own part of the
 * colour. Attaching a slider links it back to this view and seeds it with the current colour, and
 * getAllColors writes the current colour into the selected slot of initialColors.
 */
package picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.d_2;

import java.util.ArrayList;

import colorwheel.OnColorChangedListener;
import slider.AlphaSlider;
import slider.LightnessSlider;

/**
 * Colour wheel: touching it picks hue (angle) and saturation (distance from the centre); the
 * lightness and alpha sliders set the rest. getSelectedColor() is the result.
 */
public final class ColorPickerView extends View {
    /**
     * Colour slots being edited; may be null, in which case getAllColors returns null untouched.
     */
    public Integer[] initialColors;
    /**
     * Index into initialColors that the current selection replaces; it must be a valid index
     * whenever initialColors is set.
     */
    public int colorSelection;
    public final ArrayList<OnColorChangedListener> onColorChangedListeners = new ArrayList<>();
    public d_2 renderer = d_2.o(0);
    public int density = 10;
    /**
     * Starts as hue 0, saturation 0, value 1, which with alpha 255 is opaque white.
     */
    public final float[] hsv = {0f, 0f, 1f};
    public int alpha = 255;
    public boolean showBorder;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /**
     * The colour slots with the selected slot replaced by the current selection.
     */
    public Integer[] getAllColors() {
        if (initialColors != null) {
            // Overwrites the slot in place and returns the same array rather than a copy.
            initialColors[colorSelection] = getSelectedColor();
        }
        return initialColors;
    }

    public void setColor(Integer color, boolean updateSliders) {
        // Alpha is kept apart from hsv because Color.colorToHSV ignores it.
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        if (updateSliders) {
            updateSliders();
        }
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setRenderer(d_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        // The back link is what lets the slider's touches reach setLightness.
        slider.colorPicker = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.colorPicker = this;
        slider.setColor(getSelectedColor());
    }

    /**
     * From the lightness slider: 0 is black, 1 the full colour.
     */
    public void setLightness(float value) {
        hsv[2] = value;
        // Only the alpha slider is refreshed here, since the lightness slider is the caller and
        // already shows the new value.
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        colorChanged();
    }

    /**
     * From the alpha slider: 0 is transparent, 1 opaque.
     */
    public void setAlphaValue(float value) {
        // Scales to 0..255: for example, 0.5 rounds to 128.
        alpha = Math.round(value * 255);
        colorChanged();
    }

    /**
     * Radius of the outer ring, leaving room for the selection marker at the rim.
     */
    public float wheelRadius() {
        // For a 400 by 300 view this gives 135, which is 0.45 of the shorter side.
        return Math.min(getWidth(), getHeight()) * 0.45f;
    }

    public void updateSliders() {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
    }

    public void colorChanged() {
        invalidate();
        for (OnColorChangedListener listener : onColorChangedListeners) {
            listener.onColorChanged(getSelectedColor());
        }
    }

    /**
     * Square: as wide as allowed, but no taller than the height allowed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified height sets no limit, so the view is then as tall as it is wide.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(this, canvas);
        float radius = wheelRadius();
        double angle = Math.toRadians(hsv[0]);
        float x = getWidth() / 2f + (float) (radius * hsv[1] * Math.cos(angle));
        // Y is subtracted because screen y grows downward; hue 90 therefore puts the marker
        // straight above the centre.
        float y = getHeight() / 2f - (float) (radius * hsv[1] * Math.sin(angle));
        // The marker radius is a 25th of the shorter side, for example 12 on a 300-wide view.
        float size = Math.min(getWidth(), getHeight()) / 25f;
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(getSelectedColor());
        canvas.drawCircle(x, y, size, markerPaint);
        if (showBorder) {
            markerPaint.setStyle(Paint.Style.STROKE);
            markerPaint.setStrokeWidth(size / 4f);
            markerPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, size, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        // Flipped to match onDraw, so a touch above the centre gives a positive dy.
        float dy = getHeight() / 2f - event.getY();
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // atan2 gives -180..180 degrees; a touch straight below the centre gives -90, which
        // becomes 270.
        hsv[0] = hue < 0 ? hue + 360f : hue;
        // Touches outside the ring clamp to full saturation; 90 px right of the centre with a
        // radius of 180 gives hue 0 and saturation 0.5.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius());
        updateSliders();
        colorChanged();
        // Returning true keeps the view receiving the rest of the gesture, so dragging keeps
        // updating the colour.
        return true;
    }
}
