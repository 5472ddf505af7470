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
 * Bar from transparent to the opaque colour; dragging the handle sets the picker's alpha.
 */
public final class AlphaSlider extends View {
    public ColorPickerView colorPicker;
    public int color = Color.WHITE;
    public boolean showBorder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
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
        int opaque = color | 0xff000000;
        // A grey bar underneath shows how see-through each point is.
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(r, cy - r / 3f, getWidth() - r, cy + r / 3f, r / 3f, r / 3f, paint);
        paint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(r, cy - r / 3f, getWidth() - r, cy + r / 3f, r / 3f, r / 3f, paint);
        paint.setShader(null);
        float x = r + Color.alpha(color) / 255f * (getWidth() - 2 * r);
        paint.setColor(color);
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
        float value = Math.max(0f, Math.min(1f, (event.getX() - r) / (getWidth() - 2 * r)));
        color = (Math.round(value * 255) << 24) | (color & 0x00ffffff);
        invalidate();
        if (colorPicker != null) {
            colorPicker.setAlphaValue(value);
        }
        return true;
    }
}
