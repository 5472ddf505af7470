/*
 * Draws a sun with a rotating light halo on a time-of-day arc, then two translucent cloud bitmaps
 * shifting to the right. update only advances the spin and drift counters; draw derives every
 * position from them and the current time in the item's timezone. release recycles all four
 * bitmaps, and after that draw returns without drawing.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import app.weather.cloud.CloudLayer;

public final class SunWithClouds extends WeatherEffect {

    public final Calendar calendar;
    public final RectF bounds;

    public float spin, drift;

    public final CloudLayer cloudLayerOne, cloudLayerTwo;
    public Bitmap sunBitmap, sunLightBitmap, cloudBitmapOne, cloudBitmapTwo;

    public final Paint paint;

    public SunWithClouds(Context context, ItemWeather item) {
        super(item);
        sunBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.im_sun);
        sunLightBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.im_sun_light_2);
        cloudBitmapOne = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.c1);
        cloudBitmapTwo = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.c2);

        update();

        spin = 30f;
        drift = 0f;

        calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        timeZone.setRawOffset(item.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);

        bounds = new RectF();
        paint = new Paint();
        paint.setAlpha(50);

        cloudLayerOne = new CloudLayer(60 + new Random().nextInt(40), cloudBitmapOne);
        cloudLayerTwo = new CloudLayer(60 + new Random().nextInt(50), cloudBitmapTwo);
    }

    @Override
    public void release() {
        if (sunBitmap != null) {
            sunBitmap.recycle();
            sunBitmap = null;
        }

        if (sunLightBitmap != null) {
            sunLightBitmap.recycle();
            sunLightBitmap = null;
        }

        if (cloudBitmapOne != null) {
            cloudBitmapOne.recycle();
            cloudBitmapOne = null;
        }

        if (cloudBitmapTwo != null) {
            cloudBitmapTwo.recycle();
            cloudBitmapTwo = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (sunBitmap == null || sunLightBitmap == null || cloudBitmapOne == null || cloudBitmapTwo == null) {
            return;
        }

        // draw sun
        float canvasWidth = canvas.getWidth();

        // The halo square is 1.5 canvas widths wide and offset down and right by 19.7% of that.
        // With width 1000 it spans 45.5,-454.5 to 1545.5,1045.5.
        float scale = 3 * canvasWidth / 2;
        float x = (19.7f * scale / 100);

        bounds.set(((((canvasWidth - scale) / 2)) + x), (-(scale / 2) + x),
                (((canvasWidth + scale) / 2) + x), (((scale / 2) + x)));

        canvas.save();

        calendar.setTimeInMillis(System.currentTimeMillis());
        int totalMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60)
                + calendar.get(Calendar.MINUTE) - 360;

        if (totalMinutes < 0) {
            totalMinutes = 0;
        }

        // Same arc as SunRotation: -75 degrees at 6:00, 0 at noon and +75 at 18:00, pivoting w/√2
        // below the top centre.
        canvas.rotate(totalMinutes / 4.8f - 75, canvasWidth / 2, (float) (canvasWidth / (2 * Math.sin(Math.toRadians(45)))));
        canvas.rotate(spin, canvasWidth / 2, 0);
        canvas.drawBitmap(sunLightBitmap, null, bounds, null);

        // Cancels the halo's spin and adds -drift, so the sun disc turns slowly backwards while
        // the halo turns forwards.
        canvas.rotate(-drift - spin, canvasWidth / 2, 0);

        // bounds is reused, and the disc fills a canvas-wide square centred on the top edge.
        bounds.set(0, -canvasWidth / 2, canvasWidth, canvasWidth / 2);
        canvas.drawBitmap(sunBitmap, null, bounds, null);

        canvas.restore();

        // draw clouds
        canvas.save();

        // The translations add up: the far layer is shifted by drift/2 and the near layer by the
        // full drift, so the near clouds move twice as fast.
        canvas.translate(drift / 2, 0);

        cloudLayerTwo.updateBounds(bounds, canvasWidth);
        // The shared paint's alpha is set before each bitmap because it differs between the two
        // layers.
        paint.setAlpha(50);
        canvas.drawBitmap(cloudBitmapTwo, null, bounds, paint);

        canvas.translate(drift / 2, 0);
        cloudLayerOne.updateBounds(bounds, canvasWidth);
        paint.setAlpha(190);
        canvas.drawBitmap(cloudBitmapOne, null, bounds, paint);

        canvas.restore();
    }

    @Override
    public void update() {
        // Each update turns the halo 0.02 degrees and grows the drift by 0.01, starting from 30
        // and 0.
        drift += 0.01f;
        spin += 0.02f;
    }
}
