/*
 * Loads a wallpaper for ActivityWallpaper and reports back through the activity's handler with
 * message codes. Mode 0 decodes a local file into activity.pickedBitmap and sends 1; any other
 * mode downloads item.data as a URL, may crop it to the screen's aspect ratio, saves it as JPEG in
 * the wallpaper folder and sends 2, or sends 3 on an IOException. Both success paths set
 * activity.imagePath before sending, so it is ready when the message arrives.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.home.LauncherUtils;

public final class WallpaperLoader implements Runnable{
   public final int mode;
   public final ActivityWallpaper activity;
   public final ItemWallpaper item;

   public WallpaperLoader(ActivityWallpaper activity, ItemWallpaper item, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      ItemWallpaper item = this.item;
      ActivityWallpaper activity = this.activity;
      switch (mode) {
         case 0:
            // Decode a local file, sampled down to the screen size
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int reqHeight = metrics.heightPixels;
            // The requested width is twice the screen width while the height is the screen height,
            // so the sample size is chosen against a doubled width.
            int reqWidth = metrics.widthPixels << 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image bounds; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.data, options);
            options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, reqWidth, reqHeight);
            // Second pass decodes for real, shrunk by the computed sample size.
            options.inJustDecodeBounds = false;
            activity.pickedBitmap = BitmapFactory.decodeFile(item.data, options);
            activity.imagePath = item.data;
            activity.handler.sendEmptyMessage(1);
            break;
         default:
            // Download the wallpaper, crop it to the screen ratio if needed and save it
            Handler handler = activity.handler;

            try {
               Bitmap bitmapScale;
               // A malformed URL or failed connection throws IOException here and ends as message
               // 3.
               InputStream input = new URL(item.data).openConnection().getInputStream();
               Bitmap bitmapWallpaper;
               try {
                  bitmapWallpaper = BitmapFactory.decodeStream(input);
               } finally {
                  // The stream is closed even when decoding throws.
                  input.close();
               }
               if (bitmapWallpaper == null) {
                  // decodeStream returns null for data it cannot read; turning that into
                  // IOException sends it down the same message-3 path.
                  throw new IOException("Cannot decode image");
               }
               float screenWidth = (float)activity.getResources().getDisplayMetrics().widthPixels;
               float screenHeight = (float)activity.getResources().getDisplayMetrics().heightPixels;
               float bitmapWidth = (float)bitmapWallpaper.getWidth();
               // Cropping happens only when the image is narrower than the screen ratio. Example:
               // a 1000 x 3000 image on a 1080 x 2340 screen gives 0.33 < 0.46, so the new height
               // is 2340 * 1000 / 1080 = 2166 px.
               if (bitmapWidth / (float)bitmapWallpaper.getHeight() < screenWidth / screenHeight) {
                  bitmapScale = Bitmap.createBitmap((int)bitmapWidth, (int)(screenHeight * bitmapWidth / screenWidth), Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(bitmapScale);
                  // Drawing at 0,0 keeps the top of the image and drops the rest.
                  canvas.drawBitmap(bitmapWallpaper, 0.0F, 0.0F, new Paint(Paint.FILTER_BITMAP_FLAG));
               } else {
                  // An image as wide as or wider than the screen ratio is saved unchanged.
                  bitmapScale = null;
               }

               String dir = LauncherUtils.getWallpaperDir(activity);
               String data = item.data;
               // The substring keeps the leading slash, so a URL ending in "/b.jpg" gives
               // "/b.jpg", which joins directly onto the directory path.
               String fileName = data.substring(data.lastIndexOf("/"));
               activity.imagePath = dir + fileName;
               if (bitmapScale == null) {
                  LauncherUtils.saveJpeg(activity.imagePath, bitmapWallpaper);
               } else {
                  LauncherUtils.saveJpeg(activity.imagePath, bitmapScale);
               }

               Message message = new Message();
               message.what = 2;
               // Code 2 carries item.data in obj; codes 1 and 3 carry nothing.
               message.obj = item.data;
               handler.sendMessage(message);
            } catch (IOException e) {
               handler.sendEmptyMessage(3);
            }
      }

   }
}
