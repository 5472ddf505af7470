package app.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Clips a bitmap to a rounded square whose corner radius is 22% of its width. */
public final class RoundedMaskTransformation extends BitmapTransformation {

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The text is fixed, so every instance adds identical bytes to the digest.
        messageDigest.update("mask transformation".getBytes());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // The output keeps the source size whatever outWidth/outHeight are; width 200 gives a 44
        // px radius. Bitmap filtering smooths scaling.
        Bitmap result = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        float f = (result.getWidth() * 22.0f) / 100.0f;
        path.addRoundRect(0.0f, 0.0f, result.getWidth(), result.getHeight(), f, f, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, null,
                new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
