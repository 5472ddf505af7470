/*
 * Draws the sun bitmap on an arc across the top of the canvas according to the local time of the
 * weather item, while update spins it slowly in place. The calendar's zone is GMT shifted by the
 * item's timezone offset times 1000, as milliseconds.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.Calendar;
import java.util.TimeZone;

public final class SunRotation extends WeatherEffect {

    public Bitmap sunBitmap;
    public final Calendar calendar;
    public final RectF bounds;

    public float rotation;

    public SunRotation(Context context, ItemWeather item) {
        super(item);
        sunBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.im_sun);

        update();

        rotation = 0;
        calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        timeZone.setRawOffset(item.getTimezoneOffset() * 1000);
        calendar.setTimeZone(timeZone);

        bounds = new RectF();
    }

    @Override
    public void release() {
        if (sunBitmap != null) {
            sunBitmap.recycle();
            sunBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (sunBitmap == null) {
            return;
        }

        float canvasWidth = canvas.getWidth();
        // A canvas-wide square centred on the top edge, so only the lower half of the sun shows.
        bounds.set(0, -canvasWidth / 2, canvasWidth, canvasWidth / 2);

        canvas.save();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // minutes since 6:00, mapped onto the sun's arc
        int totalMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE) - 360;
        if (totalMinutes < 0) {
            totalMinutes = 0;
        }

        // Tilts about a point w/√2 below the top centre: 6:00 gives -75 degrees, noon 0 and 18:00
        // +75. Times before 6:00 are clamped to the 6:00 position.
        canvas.rotate(totalMinutes / 4.8f - 75, canvasWidth / 2, (float) (canvasWidth / (2 * Math.sin(Math.toRadians(45)))));
        // Then spins around the top centre, which is the bitmap's own middle.
        canvas.rotate(rotation, ((float) canvasWidth / 2), 0f);
        canvas.drawBitmap(sunBitmap, null, bounds, null);
        canvas.restore();

    }

    @Override
    public void update() {
        // Spin advances 0.03 degrees per update.
        rotation += 0.03f;
    }

}
