/*
 * Single falling raindrop drawn as a tapered path with a white vertical gradient. Each update
 * moves it down by the spacing plus a random speed and fades it with depth. Once it passes the
 * bottom, it respawns just above the top at a new x.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import java.util.Random;

public final class RainEffect extends WeatherEffect
{
    public final float screenWidth;
    public final float screenHeight;
    public final Random random;
    public final Path dropPath;
    public final Paint paint;
    public float speed;
    public final float spacing;
    public float posX;
    public float posY;
    public final float dropWidth;
    public final float dropHeight;

    public RainEffect(Context context, int dropWeight, int spacing, ItemWeather weather)
    {
        super(weather);
        random = new Random();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Both inputs divide the screen width, so larger values mean smaller drops and steps.
        // Example: width 1080, dropWeight 120 and spacing 30 give a drop 9 px wide and 106 px
        // tall, with a 36 px base step.
        this.spacing = screenWidth / spacing;
        dropWidth = screenWidth / dropWeight;
        dropHeight = 636 * dropWidth / 54f;
        // x keeps the whole drop on screen. These random bounds must be positive, so dropWidth
        // must stay below the screen width.
        posX = random.nextInt((int) (screenWidth - dropWidth));
        posY = random.nextInt((int) screenHeight);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Night icons get a fainter drop
        if (((Weather) weather.getCurrent().getWeather().get(0)).getIcon().contains("n"))
        {
            paint.setShader(new LinearGradient(0, 0, 0, dropHeight, new int[]
            {
                0, Color.parseColor("#20ffffff"), Color.parseColor("#5affffff")
            }, null, Shader.TileMode.CLAMP));
        }
        else
        {
            paint.setShader(new LinearGradient(0, 0, 0, dropHeight, new int[]
            {
                0, Color.parseColor("#30ffffff"), Color.parseColor("#aaffffff")
            }, null, Shader.TileMode.CLAMP));
        }
        dropPath = new Path();
        // The path runs from the apex at top centre, straight down the left side, around a
        // half-circle bottom, and back to the apex.
        dropPath.moveTo(dropWidth / 2, 0);
        dropPath.lineTo(0, dropHeight - dropWidth);
        dropPath.arcTo(0, dropHeight - dropWidth, dropWidth, dropHeight, 180, -180, true);
        dropPath.lineTo(dropWidth / 2, 0);
        // Speed runs from spacing/10 down to about -spacing/10; with a 36 px spacing it spans 3.6
        // to -2.4, so each frame moves 33.6 to 39.6 px. Spacing must be at least 5 px, or nextInt
        // receives a zero bound.
        speed = this.spacing / 10 - random.nextInt((int) (this.spacing / 5));
    }

    @Override
    public final void release()
    {

    }

    @Override
    public final void draw(Canvas canvas)
    {
        canvas.save();
        canvas.translate(posX, posY);
        canvas.drawPath(dropPath, paint);
        canvas.restore();
    }

    @Override
    public final void update()
    {
        posY = speed + spacing + posY;
        if (posY > screenHeight + dropHeight)
        {
            posY = -random.nextInt((int) (2 * dropHeight));
            posX = random.nextInt((int) (screenWidth - dropWidth));
            speed = spacing / 10 - random.nextInt((int) (spacing / 5));
        }
        // Fade the drop out as it falls
        int alpha = (int) (255 - posY * 330 / (screenHeight + dropHeight));
        if (alpha < 20)
            alpha = 20;
        else if (alpha > 255)
            alpha = 255;
        paint.setAlpha(alpha);
    }
}
