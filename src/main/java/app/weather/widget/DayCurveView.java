/*
 * Draws a white horizontal midline over an optional shader fill, and builds a cosine path across
 * the view's width with a marker point for the current time of day. buildCurve is called from
 * onLayout and by SunTimesView. It does nothing until the view has a height, ready is true and
 * curve is still null, so the path is not rebuilt while curve is set. rawOffset chooses the time
 * zone used to read the current hour and minute.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;

import com.applovin.exoplayer2.l.a0_2;
import com.ironsource.mediationsdk.testSuite.e.c_2;

import java.util.Calendar;
import java.util.TimeZone;

public final class DayCurveView extends View {

    public static final int DEFAULT_VALUE = 0;
    public float currentY;
    public Path curve;
    public BitmapShader shader;
    public final Paint paint;
    /**
     * Starts negative so the loop in buildCurve records only the first point whose time reaches
     * now. Nothing here resets it afterwards.
     */
    public float markerX = -10;
    public int rawOffset;
    public boolean ready;

    public DayCurveView(Context paramContext) {
        super(paramContext);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void buildCurve() {
        if (getHeight() <= 0 || !ready || curve != null) return;
        // The amplitude is a quarter of the height. With a height of 240 px the curve swings 60 px
        // above and below the centre line.
        float h = 15 * getHeight() / 60f;
        curve = new Path();
        curve.moveTo(0, getHeight() / 2f + h);
        Calendar instance = Calendar.getInstance();
        // A GMT zone shifted by rawOffset milliseconds gives the local time at the weather
        // location rather than in the device's zone.
        TimeZone tz = TimeZone.getTimeZone("GMT");
        tz.setRawOffset(rawOffset);
        instance.setTimeZone(tz);
        int minutes = instance.get(Calendar.HOUR_OF_DAY) * 60 + instance.get(Calendar.MINUTE);
        int diff = 0;
        // Each curve step stands for four minutes; remember the point matching the current time of day
        for (int i = 0; i < 360; i++) {
            float y = (float) (getHeight() / 2 + h * Math.cos(Math.toRadians(i)));
            float x = (float) i * getWidth() / 360f;
            curve.lineTo(x, y);
            diff += 4;
            // Example: at 06:00, minutes is 360. diff reaches 360 after step i = 89, about a
            // quarter of the way across. At 00:00 the marker lands on the first point, at x = 0.
            if (diff >= minutes && markerX < 0) {
                markerX = x;
                currentY = y;
            }
        }
        // The Handler is bound to the calling thread's looper. It is handed, together with this
        // view, to a newly started background thread.
        Handler handler = new Handler(new a0_2(this, 11));
        new Thread(new c_2(this, 15, handler)).start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shader != null) {
            paint.setShader(shader);
            canvas.drawPaint(paint);
        }
        paint.setShader(null);
        paint.setColor(Color.parseColor("#c2ffffff"));
        // The stroke is the screen width divided by 330, with a floor of 2. A 1080 px screen gives
        // about 3.27 px, and a 540 px screen gives 2.
        float w = getResources().getDisplayMetrics().widthPixels / 330f;
        if (w < 2) {
            w = 2;
        }
        paint.setStrokeWidth(w);
        paint.clearShadowLayer();
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }

    @Override
    public final void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        buildCurve();
    }
}
