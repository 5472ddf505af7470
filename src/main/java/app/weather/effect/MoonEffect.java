/*
 * Moon layer whose shape follows today's moon phase, taken from the first daily forecast entry,
 * with 0.5 treated as full. The constructor builds the image once. Outside 0.49 to 0.51, it carves
 * the shadow with a blurred circle whose radius comes from getPhaseWidth and whose position shifts
 * with the phase, then adds padding and a white outer glow. draw only scales and tilts that
 * prepared bitmap, and update does nothing.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

public final class MoonEffect extends WeatherEffect
{
    public final RectF bounds;
    public final float phase;
    public Bitmap bitmap;

    public MoonEffect(Context context, ItemWeather weather)
    {
        super(weather);
        bounds = new RectF();
        phase = ((Daily) weather.getDaily().get(0)).getMoonPhase();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap moonBitmap;
        // Around full moon the image is used unchanged, otherwise the shadowed part is cut out
        if (phase >= 0.49f && phase <= 0.51f)
        {
            moonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_moon);
        }
        else
        {
            Bitmap moonBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_moon);
            float moonWidth = moonBitmap2.getWidth();
            float moonHeight = moonBitmap2.getHeight();
            moonBitmap = Bitmap.createBitmap(moonBitmap2.getWidth(), moonBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            RectF rectF = new RectF(0.0f, 0.0f, (float) moonBitmap2.getWidth(), (float) moonBitmap2.getHeight());
            Canvas canvas = new Canvas(moonBitmap);
            paint.setStyle(Paint.Style.FILL);
            float blurRadiusNew;
            // Waxing half: below 0.25 the circle erases the dark side with DST_OUT. From 0.25 the
            // circle is drawn first, and SRC_IN keeps only the part of the moon inside it.
            if (phase < 0.5f)
            {
                blurRadiusNew = moonWidth * phase;
                float blurRadius = blurRadiusNew / 10.0f;
                if (blurRadius <= 0)
                {
                    blurRadius = 1.0f;
                }
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                float progress = blurRadiusNew / 0.5f;
                blurRadius = getPhaseWidth(phase, moonWidth) / 2.0f;
                // Example, moon 200 px wide, phase 0.2: blur 4, progress 80, circle radius 250
                // shifted by -230. Its centre sits at -130, so it erases x up to 120 and leaves
                // the right 80 px lit.
                if (phase < 0.25f)
                {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(moonBitmap2, null, rectF, null);
                    canvas.save();
                    canvas.translate(-((blurRadius - (moonWidth / 2.0f)) + progress), 0.0f);
                    canvas.drawCircle(moonWidth / 2.0f, moonHeight / 2.0f, blurRadius, paint);
                    canvas.restore();
                }
                else
                {
                    canvas.save();
                    canvas.translate(((blurRadius - (moonWidth / 2.0f)) - progress) + moonWidth, 0.0f);
                    canvas.drawCircle(moonWidth / 2.0f, moonHeight / 2.0f, blurRadius, paint);
                    canvas.restore();
                    paint.setMaskFilter(null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(moonBitmap2, null, rectF, paint);
                }
            }
            else
            {
                // Here blurRadiusNew is a fraction, not pixels. The blur works out to (1 - phase)
                // × width / 10, and the lit side is now on the left.
                blurRadiusNew = phase - 0.5f;
                float blurRadius = ((0.5f - blurRadiusNew) * moonWidth) / 10.0f;
                if (blurRadius <= 0)
                {
                    blurRadius = 1.0f;
                }
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                float progress = (blurRadiusNew * moonWidth) / 0.5f;
                blurRadius = getPhaseWidth(blurRadiusNew, moonWidth) / 2.0f;
                // Example, width 200, phase 0.8: offset 0.3, blur 4, progress 120, radius 250 with
                // its centre at 330. It erases from x = 80, so the left 80 px stay lit.
                if (phase > 0.75f)
                {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(moonBitmap2, null, rectF, null);
                    canvas.save();
                    canvas.translate(((blurRadius - (moonWidth / 2.0f)) - progress) + moonWidth, 0.0f);
                    canvas.drawCircle(moonWidth / 2.0f, moonHeight / 2.0f, blurRadius, paint);
                    canvas.restore();
                }
                else
                {
                    canvas.save();
                    canvas.translate(-((blurRadius - (moonWidth / 2.0f)) + progress), 0.0f);
                    canvas.drawCircle(moonWidth / 2.0f, moonHeight / 2.0f, blurRadius, paint);
                    canvas.restore();
                    paint.setMaskFilter(null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(moonBitmap2, null, rectF, paint);
                }
            }
        }
        // Glow padding is a fifteenth of the screen width. On a 1080 px screen the bitmap grows by
        // 72 px each way, and the moon sits 36 px in from the top left.
        int width = context.getResources().getDisplayMetrics().widthPixels / 15;
        int halfWidth = width / 2;
        bitmap = Bitmap.createBitmap(moonBitmap.getWidth() + width, moonBitmap.getHeight() + width, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // The paint is reused from the carving step, so its transfer mode is cleared before the
        // glow is drawn.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        // An alpha-only copy lets the white paint colour the shape. The OUTER blur draws the glow
        // only outside that shape, and then the moon is drawn on top.
        Bitmap alpha = moonBitmap.extractAlpha();
        paint.setMaskFilter(new BlurMaskFilter(width / 2.0f, BlurMaskFilter.Blur.OUTER));
        canvas2.drawBitmap(alpha, (float) halfWidth, (float) halfWidth, paint);
        canvas2.drawBitmap(moonBitmap, (float) halfWidth, (float) halfWidth, null);
    }

    /**
     * Radius multiplier table: the circle is 1× for inputs up to 0.04 or above 0.44, and grows to
     * 5.2× between 0.2 and 0.28, so near a quarter its edge across the moon is almost straight.
     * Example: input 0.1 gives 1.25 × size.
     */
    public static float getPhaseWidth(float phase, float size)
    {
        if (phase <= 0.04f)
        {
            return size;
        }
        else
        {
            return (phase <= 0.08f) ? size * 105 / 100f : (phase <= 0.12f) ? size * 125 / 100f : (phase <= 0.16f) ? size * 150 / 100f : (phase <= 0.2f) ? size * 250 / 100f : (phase <= 0.28f) ? size * 520 / 100f : (phase <= 0.32f) ? size * 250 / 100f : (phase <= 0.36f) ? size * 150 / 100f : (phase <= 0.4f) ? size * 125 / 100f : (phase <= 0.44f) ? size * 105 / 100f : size;
        }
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

        float size = ((float) canvas.getWidth()) * 4 / 16f;
        // Example on a 1080 px wide canvas: the moon is 270 px square, spanning x 405 to 675 and y
        // 108 to 378.
        bounds.set((((float) canvas.getWidth()) - size) / 2, ((float) canvas.getWidth()) / 10, (((float) canvas.getWidth()) + size) / 2, (((float) canvas.getWidth()) / 10) + size);
        canvas.save();
        // The tilt runs from +15° at phase 0, through 0° at 0.5, to -15° at 1. It pivots far below
        // the moon, so the moon swings along an arc.
        canvas.rotate((1 - phase) * 30 - 15, ((float) canvas.getWidth()) / 2, 3 * ((float) canvas.getWidth()) / 2);
        bounds.set((((float) canvas.getWidth()) - size) / 2, ((float) canvas.getWidth()) / 10, (((float) canvas.getWidth()) + size) / 2, (((float) canvas.getWidth()) / 10) + size);
        canvas.drawBitmap(bitmap, null, bounds, null);
        canvas.restore();
    }

    @Override
    public final void update()
    {

    }
}
