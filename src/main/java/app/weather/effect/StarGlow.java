/*
 * Draws one fixed star whose position, size and twinkle range are rolled in the constructor. Stars
 * in the top two fifths of the screen pulse a blurred halo in update, while lower ones stay still
 * and are dimmed by depth.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public final class StarGlow extends WeatherEffect {

    public final float x, y, radius, range;
    public float glow;
    public int direction;
    public final Paint paint;
    public final boolean animated;

    public StarGlow(Context context) {
        super(null);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Random rand = new Random();

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        direction = 1;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        x = new Random().nextInt(width);
        y = new Random().nextInt(height);
        // On a 1080 px wide screen the radius is 1.4 to 4.4 and the range 2 to 11.
        radius = 1.4F + new Random().nextInt(width / 240);
        range = 2 + new Random().nextInt(width / 100);

        glow = rand.nextInt(100) * range / 100;

        // only stars in the top two fifths twinkle; lower ones are dimmed
        animated = y <= 2 * height / 5F;

        if (!animated) {
            // Alpha drops from 105 at the two-fifths line to 5 at the bottom edge.
            paint.setAlpha(105
                    - (int) ((y - (2 * height / 5F)) * 100 / (3 * height / 5F)));
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint is shared, so the blur left from the previous halo is cleared before drawing
        // the core circle.
        paint.setMaskFilter(null);
        canvas.drawCircle(x, y, radius, paint);

        if (glow > 0 && animated) {
            paint.setMaskFilter(new BlurMaskFilter(2 * glow, BlurMaskFilter.Blur.NORMAL));
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    @Override
    public void update() {
        if (!animated) {
            return;
        }

        // glow walks 0.1 per update between 0 and range, turning back at each end.
        glow += direction / 10F;

        if (glow <= 0) {
            direction = 1;
        } else if (glow >= range) {
            direction = -1;
        }
    }
}
