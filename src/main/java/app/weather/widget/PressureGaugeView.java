/*
 * Draws the whole pressure dial in one pass on each frame: ticks, labels, the pressure number, the
 * icon, then the needle and arc on a rotated canvas. PressureView writes the fields and
 * invalidates. The single Paint is reconfigured step by step, so the order of style, stroke,
 * shader and typeface changes decides how each part looks.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import app.ui.CompatUtils;

/**
 * Round dial with 53 tick marks, a needle for currentPressure and a gradient arc placed by how
 * comparePressure relates to it. iconRect, shader and rectF are built on the first draw that needs
 * them and then kept; PressureView clears shader when new data comes.
 */
public final class PressureGaugeView extends View {

    public final Path arcPath;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int comparePressure;
    public int[] colors;
    public Bitmap icon;
    public int currentPressure;
    public SweepGradient shader;
    public Rect iconRect;
    public RectF rectF;

    public PressureGaugeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        arcPath = new Path();
    }

    /**
     * On API 28 and above the requested weight goes to CompatUtils.withWeight. Older versions
     * always get the bold sans-serif style, whatever the weight.
     */
    public final void setFontWeight(int weight) {
        if (Build.VERSION.SDK_INT >= 28) {
            paint.setTypeface(CompatUtils.withWeight(Typeface.SANS_SERIF, weight));
        } else {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The shader is cleared first because the previous frame leaves the arc gradient on the
        // paint. Without this, the ticks and text would be painted with it.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#30ffffff"));
        float stroke = getResources().getDisplayMetrics().widthPixels * 1.2f / 200;
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.MITER);
        canvas.save();
        // Starting at -135 degrees and turning 5 degrees before each tick puts the first tick at
        // -130 and the 53rd at +130 degrees from straight up.
        canvas.rotate(-135, getWidth() / 2f, getHeight() / 2f);
        float size = getResources().getDisplayMetrics().widthPixels / 35f;
        for (int i = 0; i < 53; i++) {
            canvas.rotate(5, getWidth() / 2f, getHeight() / 2f);
            // Before rotation each tick runs down the vertical centre line, from size to 2 * size
            // below the top edge.
            canvas.drawLine(getWidth() / 2f, size, getWidth() / 2f, size * 2, paint);
        }
        canvas.restore();
        // Label text is 3.7% of the screen width, so a 1080 px screen gives about 40 px.
        float t = getResources().getDisplayMetrics().widthPixels * 3.7f / 100;
        paint.setTextSize(t);
        paint.setColor(Color.WHITE);
        setFontWeight(400);
        canvas.drawText("Low", getWidth() / 4f + size / 2, getHeight() - size, paint);
        canvas.drawText("High", 3f * getWidth() / 4 - size / 2, getHeight() - size, paint);
        canvas.drawText("hPa", getWidth() / 2f, 3f * getHeight() / 4 - 4 * size / 5, paint);
        setFontWeight(600);
        paint.setTextSize(getResources().getDisplayMetrics().widthPixels * 5.5f / 100);
        String data = "" + currentPressure;
        canvas.drawText(data, getWidth() / 2f, getHeight() / 2f + size / 2, paint);
        paint.setStrokeWidth(getResources().getDisplayMetrics().widthPixels * 2.2f / 200);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (iconRect == null) {
            int w = getResources().getDisplayMetrics().widthPixels / 20;
            // The icon rect is sized once, from the view width at the first draw. A later resize
            // keeps the old rect.
            iconRect = new Rect((getWidth() - w) / 2, (int) (3 * size), (getWidth() + w) / 2, (int) (3 * size + w));
        }
        if (icon != null) {
            canvas.drawBitmap(icon, null, iconRect, null);
        }
        // 950 hPa points at -135 degrees; each hPa turns the needle by 2.25 degrees
        float degree = 2.25f * (currentPressure - 950) - 135;
        canvas.save();
        // Example: 1013 hPa gives 2.25 * 63 - 135 = 6.75 degrees, just right of top. 1070 hPa
        // reaches +135 degrees, slightly past the last tick.
        canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
        // This line is drawn on the canvas turned to the needle angle, so it points at the current
        // pressure.
        canvas.drawLine(getWidth() / 2f, 2 * size / 3, getWidth() / 2f, 2 * size + size / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.MITER);
        if (shader == null && colors != null) {
            // Stops at 0, 0.0555 and 0.1111 of a full turn spread the three colours over about 40
            // degrees of sweep. Past the last stop the last colour continues.
            shader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, new float[]{0, 0.0555f, 0.1111f});
        }
        if (shader != null) {
            float radius = getHeight() / 2f - size;
            if (rectF == null) {
                // The rect is inset by half the stroke width so the thick arc stays inside the
                // radius. It is built once and then reused.
                rectF = new RectF(getWidth() / 2f - radius + size / 2, size + size / 2, getWidth() / 2f + radius - size / 2, 2 * radius + size - size / 2);
            }
            // The arc is added while the needle rotation is still applied, so each branch's extra
            // turn places the arc and its gradient relative to the needle.
            if (comparePressure == currentPressure) {
                canvas.rotate(-110, getWidth() / 2f, getHeight() / 2f);
                arcPath.addArc(rectF, 0, 359);
            } else if (comparePressure > currentPressure) {
                canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
                arcPath.addArc(rectF, 0, 359);
            } else {
                canvas.rotate(-130, getWidth() / 2f, getHeight() / 2f);
                arcPath.addArc(rectF, 0, 40);
            }
            paint.setShader(shader);
            canvas.drawPath(arcPath, paint);
        }
        // Restoring undoes both the needle rotation and the arc rotation.
        canvas.restore();
    }
}
