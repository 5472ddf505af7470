/*
 * Bar view for one day's temperatures. onDraw first draws a faint full-width track. Once
 * gradientColors is set, it adds a gradient segment from the day's minimum to its maximum, placed
 * on the overall minTemp to maxTemp scale. When hasCurrent is true, it also draws a white dot at
 * currentTemp. Callers set these fields before drawing, and the segment reads daily, so daily must
 * be set whenever gradientColors is.
 */
package weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;

/**
 * Draws a day's temperature range as a bar, with an optional marker for the current temperature.
 */
public final class TemperatureGraphView extends View {
    public final float strokeWidth;
    public final Paint paint;
    public float currentTemp;

    public boolean hasCurrent;
    public int[] gradientColors;
    public LinearGradient gradient;

    public float minTemp;
    public float maxTemp;
    public Daily daily;

    public TemperatureGraphView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        strokeWidth = getResources().getDisplayMetrics().widthPixels / 80.0f;
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is built once, at the width of the first draw, and then reused. It spans
        // the whole view, so each segment shows the colors for its position on the scale.
        if (gradient == null && gradientColors != null) {
            gradient = new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, gradientColors, null, Shader.TileMode.REPEAT);
        }
        paint.setShader(null);
        // With alpha 50 it draws the faint full-width track.
        paint.setColor(Color.BLACK);
        paint.setAlpha(50);
        canvas.drawLine(strokeWidth / 2.0f, getHeight() / 2.0f, (float) getWidth() - (strokeWidth / 2.0f), getHeight() / 2.0f, paint);

        if (gradient != null) {
            paint.setAlpha(255);
            paint.setShader(gradient);
            float range = maxTemp - minTemp;
            // Example: with a scale of 10 to 30 on a 200 px view and a day of 15 to 25, start =
            // 5*200/20 = 50 and end = 200 - 5*200/20 = 150.
            float start = (Math.abs(daily.getTemp().getMin() - minTemp) * ((float) getWidth())) / range;
            if (start < 0.0f) {
                start = 0.0f;
            }
            float end = ((float) getWidth()) - ((Math.abs(daily.getTemp().getMax() - maxTemp) * ((float) getWidth())) / range);
            canvas.drawLine((strokeWidth / 2.0f) + start, getHeight() / 2.0f, end - (strokeWidth / 2.0f), getHeight() / 2.0f, paint);
        }

        if (hasCurrent) {
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            paint.setAlpha(255);
            // The dot moves over the width minus one stroke minus 4 px and is offset by half a
            // stroke plus 2 px, so at maxTemp its center sits half a stroke plus 2 px inside the
            // right edge.
            float total = (((float) getWidth()) - strokeWidth) - 4.0f;
            canvas.drawCircle((strokeWidth / 2.0f) + ((Math.abs(currentTemp - minTemp) * total) / (maxTemp - minTemp)) + 2.0f, getHeight() / 2.0f, (strokeWidth / 2.0f) + 2.0f, paint);
        }
    }
}
