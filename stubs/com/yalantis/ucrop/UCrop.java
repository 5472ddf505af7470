// Stand-in for uCrop: instead of an interactive crop screen, start() crops the centre of the source to the
// aspect ratio, scales it to the maximum size, writes it as JPEG to the destination and hands the activity
// onActivityResult(requestCode, RESULT_OK or RESULT_ERROR, result), as uCrop's own screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    public final Uri source;
    public final Uri destination;
    public float ratioX;
    public float ratioY;
    public int maxWidth;
    public int maxHeight;

    public UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    /**
     * Unlike uCrop, which opens its crop screen with startActivityForResult and lets the user
     * frame the image, this stub crops the centre at once on the calling thread and posts the
     * result to the main looper, so the activity gets it only after start returns.
     */
    public void start(Activity activity, int requestCode) {
        Intent result = new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
        int resultCode;
        try {
            Bitmap cropped = crop(activity.getContentResolver());
            // Only the output size goes into the result here, while uCrop's result intent also
            // carries the crop aspect ratio and the X and Y offsets.
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth()).putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, code, result));
    }

    public Bitmap crop(ContentResolver resolver) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(resolver)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Cannot decode " + source);
        }
        int w = options.outWidth;
        int h = options.outHeight;
        int cropW = w;
        int cropH = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                cropW = Math.round(h * ratioX / ratioY);
            } else {
                cropH = Math.round(w * ratioY / ratioX);
            }
        }
        int reqW = maxWidth > 0 ? maxWidth * w / cropW : w;
        int reqH = maxHeight > 0 ? maxHeight * h / cropH : h;
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(1, BitmapLoadUtils.calculateInSampleSize(options, reqW, reqH) / 2);
        Bitmap decoded;
        try (InputStream in = open(resolver)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode " + source);
        }
        float s = decoded.getWidth() / (float) w;
        int cw = Math.min(decoded.getWidth(), Math.max(1, Math.round(cropW * s)));
        int ch = Math.min(decoded.getHeight(), Math.max(1, Math.round(cropH * s)));
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) cw, maxHeight / (float) ch));
        }
        int outW = Math.max(1, Math.round(cw * scale));
        int outH = Math.max(1, Math.round(ch * scale));
        Bitmap cropped = Bitmap.createBitmap(decoded, (decoded.getWidth() - cw) / 2, (decoded.getHeight() - ch) / 2, cw, ch);
        Bitmap result = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : resolver.openOutputStream(destination)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return result;
    }

    public InputStream open(ContentResolver resolver) throws Exception {
        return "file".equals(source.getScheme()) ? new FileInputStream(source.getPath()) : resolver.openInputStream(source);
    }

    /** Activity.onActivityResult is protected; the result goes to the activity's own override. */
    public static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
