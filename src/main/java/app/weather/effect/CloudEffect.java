/*
 * Drifting cloud layer, sized and placed at random within the screen width and moved left each
 * frame by the current wind speed times a factor. The bitmap may be tinted by multiplying with a
 * colour, and release recycles it so that later draws do nothing.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.Random;

public final class CloudEffect extends WeatherEffect
{
    public final int screenWidth;
    public final float speed;
    public final float size;
    public final Paint paint;
    public float posX;
    public final int posY;
    public Bitmap bitmap;

    public CloudEffect(Context context, float speedFactor, int resId, int alpha, int color, ItemWeather weather)
    {
        super(weather);
        speed = (weather.getCurrent().getWindSpeed()) * speedFactor;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap cloudBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(alpha);
        // White is skipped because multiplying by white leaves the image unchanged.
        if (color != Color.WHITE)
        {
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        Random random = new Random();
        // Example for a 1080 px wide screen: the top lands at about 10 to 490, the width between
        // about 386 and 865 px, and the start x from -size up to the screen width, so the cloud
        // may begin partly off screen.
        posY = (int) (((((float) screenWidth) / 100.0f)) + ((float) random.nextInt((screenWidth * 4) / 9)));
        size = (((float) screenWidth) / 2.8f) + ((float) random.nextInt((screenWidth * 4) / 9));
        posX = ((float) random.nextInt((int) (((float) screenWidth) + size))) - size;
        // The height follows the source aspect ratio for the chosen width.
        bitmap = Bitmap.createScaledBitmap(cloudBitmap, (int) size, (int) ((((float) cloudBitmap.getHeight()) * size) / (((float) cloudBitmap.getWidth()))), false);
    }

    @Override
    public final void release()
    {
        if (bitmap != null)
        {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, posX, posY, paint);
    }

    @Override
    public final void update()
    {
        // With zero wind, the cloud stays where it is.
        if (speed == 0)
            return;
        posX -= speed;
        // Wrap around to the right edge once the cloud has left the screen
        if (posX < -size)
        {
            posX = ((float) screenWidth + size);
        }
    }
}
