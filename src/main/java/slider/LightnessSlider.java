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
 * Bar from black to the full colour; dragging the handle sets the picker's lightness.
 */
public final class LightnessSlider extends View {
    public ColorPickerView colorPicker;
    public final float[] hsv = new float[3];
    public boolean showBorder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 3f;
        float cy = getHeight() / 2f;
        float value = hsv[2];
        hsv[2] = 1f;
        paint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, Color.BLACK, Color.HSVToColor(hsv), Shader.TileMode.CLAMP));
        hsv[2] = value;
        canvas.drawRoundRect(r, cy - r / 3f, getWidth() - r, cy + r / 3f, r / 3f, r / 3f, paint);
        paint.setShader(null);
        float x = r + value * (getWidth() - 2 * r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(x, cy, r, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 4f);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(x, cy, r, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 3f;
        hsv[2] = Math.max(0f, Math.min(1f, (event.getX() - r) / (getWidth() - 2 * r)));
        invalidate();
        if (colorPicker != null) {
            colorPicker.setLightness(hsv[2]);
        }
        return true;
    }
}
