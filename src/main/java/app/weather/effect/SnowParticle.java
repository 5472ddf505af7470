/*
 * Animates one falling snowflake that is recycled indefinitely. The constructor sets up a white
 * paint and calls reset, which rolls size, speed, spin, fade limits, gradient and shape. It then
 * scatters the flake over the full screen height. Each update moves and turns the flake,
 * recomputes its alpha from its height, and calls reset again once the flake leaves the screen.
 * draw translates to the flake's position and rotates around the middle of its size-by-size box,
 * where shapePath and the gradient are both built.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.Random;

public final class SnowParticle extends WeatherEffect {

    public final Random random = new Random();

    public final float screenWidth, screenHeight;
    public float spin, size, x, y, speedX, speedY, angle;
    public int alphaStep, maxAlpha;
    public final Paint paint;
    public final Path shapePath;

    public SnowParticle(Context context, ItemWeather item) {
        super(item);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        shapePath = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        reset();
        // reset places the flake near the top; overriding y here spreads the first flakes over the
        // whole screen instead of having them all enter together.
        y = random.nextInt((int) screenHeight);
    }

    @Override
    public void release() {
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle, size / 2, size / 2);
        canvas.drawPath(shapePath, paint);
        canvas.restore();
    }

    @Override
    public void update() {
        x += speedX;
        y += speedY;
        angle += spin;

        // fade in over the top two fifths of the screen, fade out below
        int alpha = paint.getAlpha();
        if (y < 2 * screenHeight / 5) {
            alpha += alphaStep;
            if (alpha > maxAlpha) {
                alpha = maxAlpha;
            }
        } else {
            // Below the line alpha falls by 256 over the lower three fifths. With height 2000 and
            // maxAlpha 200, a flake at y 1400 gets 200 - 600*256/1200 = 72, and every flake
            // reaches zero before the bottom.
            alpha = (int) (maxAlpha - (y - (2 * screenHeight / 5)) * 256 / (3 * screenHeight / 5));
        }
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 256) {
            alpha = 255;
        }

        paint.setAlpha(alpha);

        // A flake is recycled once it is a full size below the bottom or past the side it drifts
        // toward; with speedX zero, both side tests apply.
        if (y >= screenHeight + size || (speedX >= 0 && x > screenWidth)
                || (speedX <= 0 && x < -size)) {
            reset();
        }
    }

    public final void reset() {
        // On a 1080 px wide screen size is 12 plus 0..35, so 12 to 47 px.
        size = screenWidth / 90 + random.nextInt((int) (screenWidth / 30));

        if (random.nextInt(2) == 0) {
            speedX = random.nextInt(200) / 80F;
        } else {
            speedX = (random.nextInt(200) - 200) / 80F;
        }
        x = random.nextInt((int) (screenWidth));
        // Starts up to a quarter screen width down, shifted up by three sizes so it enters from
        // above the top edge.
        y = random.nextInt((int) (screenWidth / 4)) - 3 * size;
        speedY = (screenWidth / 250) + random.nextInt(500) / 100F;

        // Spin ranges from 0.4 down to -0.392 degrees per update.
        spin = (2 / 5F) - (8F / 10F) * random.nextInt(100) / 100F;

        maxAlpha = 40 + random.nextInt(216);
        alphaStep = 2 + random.nextInt(5);

        // The icon code of the first current-weather entry selects between two gradient stop sets,
        // both centred in the flake's box.
        if (weather.getCurrent().getWeather().get(0).getIcon().contains("n")) {
            paint.setShader(new RadialGradient(size / 2, size / 2,
                    size / 2,
                    new int[]{Color.parseColor("#efffffff"), Color.parseColor("#a0ffffff"),
                            Color.parseColor("#60ffffff"), Color.parseColor("#20ffffff"),
                            Color.parseColor("#05ffffff")}, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(new RadialGradient(size / 2, size / 2, size / 2,
                    new int[]{Color.WHITE, Color.parseColor("#eaffffff"), Color.parseColor("#a0ffffff"),
                            Color.parseColor("#40ffffff"), Color.parseColor("#05ffffff")}, null, Shader.TileMode.CLAMP));

        }

        paint.setStrokeWidth(2 + random.nextInt((int) (screenWidth / 250)));

        // Alpha restarts at zero so a recycled flake fades in again from the top.
        paint.setAlpha(0);

        shapePath.reset();

        // One of four shapes: a circle, a cross of two ovals, a thin horizontal oval, or four
        // circles centred on the box's edge midpoints.
        switch (random.nextInt(4)) {
            case 0:
                shapePath.addCircle(size / 2, size / 2, size / 2, Path.Direction.CW);
                break;
            case 1:
                shapePath.addOval(0, (size / 4), size, (size * 3 / 4), Path.Direction.CW);
                shapePath.addOval((size / 4), 0, (size * 3 / 4), size, Path.Direction.CW);
                break;
            case 2:
                shapePath.addOval(0, (2 * size / 5), size, (3 * size / 5), Path.Direction.CW);
                break;
            case 3:
                shapePath.addCircle(0, size / 2, size / 2, Path.Direction.CW);
                shapePath.addCircle(size / 2, 0, size / 2, Path.Direction.CW);
                shapePath.addCircle(size, size / 2, size / 2, Path.Direction.CW);
                shapePath.addCircle(size / 2, size, size / 2, Path.Direction.CW);
                break;
        }
    }
}
