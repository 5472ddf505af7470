/*
 * Draws a horizontal five-color gradient bar with a round white knob whose position tracks
 * progress on a 0 to 11 scale. UvIndexCard sets progress and then invalidates the view to trigger
 * this drawing.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public final class UvIndexMeter extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public LinearGradient gradient;
    public float progress;
    public final float thickness;

    public UvIndexMeter(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        // The bar's thickness and the knob's radius are both 1/75 of screen width.
        thickness = getResources().getDisplayMetrics().widthPixels / 75f;
        paint.setStrokeWidth(thickness);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient == null) {
            int[] colors = new int[]{Color.parseColor("#93ff5f"), Color.parseColor("#fff272"), Color.parseColor("#ffa076"), Color.parseColor("#ff697e"), Color.parseColor("#c887ff")};
            // The gradient is built once, on the first draw, from the width at that moment, and is
            // reused afterwards.
            gradient = new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.REPEAT);
        }
        paint.setShader(gradient);
        canvas.drawLine(thickness / 2, getHeight() / 2f, getWidth() - (thickness / 2), getHeight() / 2f, paint);
        paint.setShader(null);
        // The UV scale runs from 0 to 11
        float x = (getWidth() - thickness * 2) * progress / 11;
        if (x > getWidth() - (thickness * 2)) x = getWidth() - thickness * 2;
        canvas.drawCircle(thickness + x, getHeight() / 2f, thickness, paint);
    }
}
