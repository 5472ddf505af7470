package com.ironsource.mediationsdk.testSuite.e;

import actions.TouchWidgetView;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RenameDialog;
import app.download.ui.IconThemePopup;
import app.home.DrawerScrollListener;
import app.home.WallpaperController;
import app.home.PrefsHelper;
import app.home.WallpaperLoader;
import app.home.view.CardCallback;
import app.home.view.HomeItemView;
import app.weather.widget.DayCurveView;
import icon.loader.IconLoader;
import ui.gallery.GalleryView;
import wallpaper.WallpaperAdapter;

import com.android.billingclient.api.SkuDetails;
import com.google.android.renderscript.Toolkit;
import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.zenlerix.myadslibrary.utils.ViewOtherAds;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import picker.PickerDialog;

import java.util.List;

/**
 * Runs one of several deferred tasks; {@link #a} selects the task, {@link #b} is its target
 * and {@link #c} its argument.
 */
public final class c_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The first argument is stored in b and the second in a, so the argument order differs from
     * the field order.
     */
    public c_2(Object anonclass, int i, Object context)
    {
        this.a = i;
        this.b = anonclass;
        this.c = context;
    }

    @Override
    public final void run()
    {
        // Each case casts b and c to its own types. A task built with mismatched objects throws
        // ClassCastException here.
        switch ( a ){

            case 0:

                b_2.d( ( b_2 ) b, (String) c );

            break;

            case 1:

                IconThemePopup.loadThemes( ( IconThemePopup ) b, (Handler) c );

             break;

            case 2:

                long start;
                ActivityGoPremiumNew premium = ( ActivityGoPremiumNew ) b;
                List<SkuDetails> list = ( List<SkuDetails> ) c;

                for( final SkuDetails details : list ){

                    if( details.a().equals( premium.getString( R.string.id_sub_month ) ) ){

                        premium.monthPrice.setPrice( details.b.optString( "price" ) );
                    }

                    else if( details.a().equals( premium.getString( R.string.id_sub_year ) ) ){

                        premium.yearPrice.setPrice( details.b.optString( "price" ) );

                        // Micros divided by 1,000,000 and by 12 months gives a truncated
                        // whole-unit monthly price. Example: 59,990,000 micros gives 4.
                        start = details.b.optLong( "price_amount_micros" ) / 12000000L;
                        premium.yearPrice.setContent( a_2.o( "Just ", start, " " ).append( details.b.optString( "price_currency_code" ) ).toString() );

                    }

                    else{
                        // Any product that is neither the monthly nor the yearly id is shown as
                        // the lifetime price.
                        premium.lifePrice.setPrice( details.b.optString( "price" ) );
                    }
                }

            break;

            case 3:

                WallpaperAdapter.loadWallpapers( ( WallpaperAdapter ) b, (Context) c );

            break;

            case 4:

                ActivityMelvaZa.loadAnimations( ( ActivityMelvaZa ) b, (Handler) c );

            break;

            case 5:

                (( CardCallback ) c).removeChildView( ( HomeItemView ) b );

            break;

            case 6:

                RelativeLayout.LayoutParams layoutParams = ( RelativeLayout.LayoutParams ) b;

                Bundle bundle = new Bundle();
                // Minimum size is a quarter of the current size and the maximum is the full size.
                // Example: width 400 gives 100 to 400.
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, ( layoutParams.width / 4 ) );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, layoutParams.width );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, ( layoutParams.height / 4 ) );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, layoutParams.height );

                // Actualizar los tamaños
                ( ( TouchWidgetView ) c ).updateAppWidgetOptions( bundle );

            break;

            case 7:

                // Only a view with id 123 applies the rename. Any other click just closes the
                // dialog.
                if( ( ( View) c).getId() == 123 ) {

                    // Newlines are removed, and a name that is empty after that is not reported.
                    // The dialog is cancelled in every case.
                    final String newName = (( RenameDialog ) b).editText.getText().toString().replace( "\n", "" );

                    if( !newName.isEmpty() ){

                        // Notify
                        (( RenameDialog ) b).callback.onRename( newName );

                    }

                }

                (( RenameDialog ) b).cancel();

            break;

            case 8:

                // Preview is a tenth of the screen width, padded by a 25th of that on each side.
                // Example: 1080 gives 108 and 4. Height keeps the drawable's aspect, so 1920/1080
                // gives 192.
                final int previewWidth183972 = ( ( WallpaperLoader)b ).screenWidth / 10;
                int originalWidth183972 = ((Drawable) c).getIntrinsicWidth();
                int originalHeight183972 = ((Drawable) c).getIntrinsicHeight();
                int padding183972 = previewWidth183972 / 25;
                // The blurred preview is built only once, while scaledBitmap is still null.
                if (( ( WallpaperLoader)b ).scaledBitmap == null) {
                    int height183972 = (originalHeight183972 * previewWidth183972) / originalWidth183972;
                    Bitmap wallpaperBitmap183972 = Bitmap.createBitmap(previewWidth183972, height183972, Bitmap.Config.ARGB_8888);
                    Canvas canvas183972 = new Canvas(wallpaperBitmap183972);
                    ((Drawable) c).setBounds(-padding183972, -padding183972, previewWidth183972 + padding183972, height183972 + padding183972);
                    ((Drawable) c).draw(canvas183972);
                    (( WallpaperLoader)b).scaledBitmap = Toolkit.INSTANCE.blur(wallpaperBitmap183972, 10);
                    // blur returns a new bitmap, so the unblurred copy is recycled right away.
                    // Radius 10 is within the toolkit's 1 to 25 range.
                    wallpaperBitmap183972.recycle();
                }

            break;

            case 9:

                String path912039 = (String) c;
                Bitmap bitmap912039 = BitmapFactory.decodeFile(path912039);

                // An undecodable file leaves scaledBitmap unchanged.
                if (bitmap912039 != null) {
                    int screenWidth912039 = (( WallpaperLoader)b).screenWidth / 10;
                    int width912039 = bitmap912039.getWidth();
                    int height912039 = bitmap912039.getHeight();
                    int padding912039 = screenWidth912039 / 25;
                    if ((( WallpaperLoader)b).scaledBitmap == null) {
                        int newHeight912039 = (height912039 * screenWidth912039) / width912039;
                        Bitmap scaledBitmap912039 = Bitmap.createBitmap(screenWidth912039, newHeight912039, Bitmap.Config.ARGB_8888);
                        Canvas canvas912039 = new Canvas(scaledBitmap912039);
                        canvas912039.drawBitmap(bitmap912039, null, new Rect(-padding912039, -padding912039, screenWidth912039 + padding912039, newHeight912039 + padding912039), new Paint(Paint.FILTER_BITMAP_FLAG));
                        (( WallpaperLoader)b).scaledBitmap = Toolkit.INSTANCE.blur(scaledBitmap912039, 10);
                        scaledBitmap912039.recycle();
                    }
                }

            break;

            case 10:

                int newWidth120933 = (( WallpaperLoader)b).screenWidth;
                int newHeight120933 = (( WallpaperLoader)b).screenHeight;
                int width20933 = newWidth120933 / 10;
                int height20933 = newHeight120933 / 10;
                // Snapshot is a tenth of screenWidth by screenHeight.
                Bitmap screenBitmap120933 = Bitmap.createBitmap(width20933, height20933, Bitmap.Config.ARGB_8888);
                Canvas canvas120933 = new Canvas(screenBitmap120933);
                if ((( WallpaperLoader)b).wallpaper != null) {
                    float ratioBm120933 = (float) ( (( WallpaperLoader)b).wallpaper).getIntrinsicWidth() / (( WallpaperLoader)b).wallpaper.getIntrinsicHeight();
                    float ratioScreen120933 = width20933 / (float) height20933;
                    int padding120933 = width20933 / 25;

                    // Center-crop. When the screen is relatively wider, the image fills the width
                    // and dw (its scaled height) is centered vertically. Otherwise it fills the
                    // height and dh is its scaled width.
                    if (ratioScreen120933 >= ratioBm120933) {
                        int dw = (int) (width20933 / ratioBm120933);
                        (( WallpaperLoader)b).wallpaper.setBounds(-padding120933, (height20933 - dw) / 2 - padding120933, width20933 + padding120933, (height20933 + dw) / 2 + padding120933);
                    } else {
                        int dh = (int) (height20933 * ratioBm120933);
                        // offsetX acts as a step count and offsetY as a 1-based step index, so the
                        // crop slides from the left edge to the right edge. Math.max keeps the
                        // divisor at 1 or more when offsetX is 1 or less. Example: width 108, dh
                        // 216, offsetX 3 gives dx -54, so offsetY 1 starts at 0 and offsetY 3
                        // starts at -108.
                        int dx = -((dh - width20933) / Math.max(1, (( WallpaperLoader)b).offsetX - 1));
                        int startX = ((( WallpaperLoader)b).offsetY - 1) * dx;
                        (( WallpaperLoader)b).wallpaper.setBounds(startX - padding120933, -padding120933, startX + dh + padding120933, height20933 + padding120933);
                    }
                    ( ( WallpaperLoader)b).wallpaper.draw(canvas120933);
                } else {
                    View root120933 = ( ( WallpaperLoader)b).root;
                    SharedPreferences preferences = root120933.getContext().getSharedPreferences("iLauncher", 0);
                    String wallpaperPath = preferences.getString("wallpaper_path", null);
                    Bitmap wallpaperBitmap120933 = null;

                    if (wallpaperPath != null) {
                        wallpaperBitmap120933 = BitmapFactory.decodeFile(wallpaperPath);
                    }
                    // A missing path or an undecodable file falls back to the default drawable
                    // stretched over the whole bitmap.
                    if (wallpaperBitmap120933 == null) {
                        Resources resources = root120933.getResources();
                        Drawable bg120933 = resources.getDrawable(R.drawable.im_bg_default);
                        bg120933.setBounds(0, 0, width20933, height20933);
                        bg120933.draw(canvas120933);
                    } else {
                        float ratioBm120933 = (float) wallpaperBitmap120933.getWidth() / wallpaperBitmap120933.getHeight();
                        float ratioScreen120933 = width20933 / (float) height20933;
                        int padding120933 = width20933 / 25;
                        Rect rect120933 = new Rect();
                        if (ratioScreen120933 >= ratioBm120933) {
                            int dw = (int) (width20933 / ratioBm120933);
                            rect120933.set(-padding120933, (height20933 - dw) / 2 - padding120933, width20933 + padding120933, (height20933 + dw) / 2 + padding120933);
                        } else {
                            int dh = (int) (height20933 * ratioBm120933);
                            int dx = -((dh - width20933) / Math.max(1, (( WallpaperLoader)b).offsetX - 1));
                            int startX = ((( WallpaperLoader)b).offsetY - 1) * dx;
                            rect120933.set(startX - padding120933, -padding120933, startX + dh + padding120933, height20933 + padding120933);
                        }
                        canvas120933.drawBitmap(wallpaperBitmap120933, null, rect120933, new Paint(Paint.FILTER_BITMAP_FLAG));
                    }
                }
                // With no view to overlay, loadId is reset to -1.
                if ((View) c != null) {
                    int saveCount120933 = canvas120933.save();
                    try {
                        // Maps full-size view coordinates onto the tenth-size bitmap, e.g.
                        // 108/1080.
                        float scaleWidth = (width20933 * 1f / newWidth120933);
                        float scaleHeight = (height20933 * 1f / newHeight120933);
                        canvas120933.scale(scaleWidth, scaleHeight);
                        (( View ) c).draw(canvas120933);
                    } catch (Exception ignore) {
                    } finally {
                        canvas120933.restoreToCount(saveCount120933);
                    }
                } else {
                    (( WallpaperLoader)b).loadId = -1;
                }
                // Translucent black darkens the snapshot before blurring.
                canvas120933.drawColor(Color.parseColor("#20000000"));
                // The previous blurred bitmap is recycled before being replaced, unless it is
                // already recycled.
                if ((( WallpaperLoader)b).bitmap != null && !(( WallpaperLoader)b).bitmap.isRecycled()) {
                    (( WallpaperLoader)b).bitmap.recycle();
                }
                (( WallpaperLoader)b).bitmap = Toolkit.INSTANCE.blur(screenBitmap120933, 15);
                screenBitmap120933.recycle();
                (( WallpaperLoader)b).handler.sendEmptyMessage(1);

            break;

            case 11:

                ( ( DrawerScrollListener ) b ).controller.slideIn( ( RecyclerView ) c );

            break;

            case 12:

                IconLoader.loadIcons( (Context) b, (Handler) c );

            break;

            case 14:

                int widthMargin141628341 = ((GalleryView) b).getResources().getDisplayMetrics().widthPixels;
                int heightMargin141628341 = PrefsHelper.getScreenHeight(((GalleryView) b).getContext());
                int ww141628341 = widthMargin141628341 / 3;
                // Thumbnails keep the screen aspect. Example: 1080 wide and 2340 high gives ww 360
                // and hh 780, so each bitmap is 360x624.
                int hh141628341 = ww141628341*heightMargin141628341/widthMargin141628341;
                Rect wallRect141628341 = new Rect();
                wallRect141628341.set(0, 0, ww141628341, hh141628341);
                Rect sRect141628341 = new Rect();

                Bitmap b141628341 = (( GalleryView ) b).wallpaperLoader.scaledBitmap;
                if (b141628341 == null) b141628341 = BitmapFactory.decodeResource(((GalleryView) b).getResources(), R.drawable.im_bg_default);

                // Source rect is a strip at the left of the preview with the screen's aspect:
                // preview height times screen width over screen height.
                int width141628341 = b141628341.getHeight() * widthMargin141628341 / heightMargin141628341;
                sRect141628341.set(0, 0, width141628341, b141628341.getHeight());
                Paint paint141628341 = new Paint();
                paint141628341.setColor(Color.WHITE);
                paint141628341.setTextAlign(Paint.Align.CENTER);
                paint141628341.setTextSize(ww141628341 / 2f);
                paint141628341.setTypeface(Typeface.createFromAsset(((GalleryView) b).getContext().getAssets(), "fonts/IOS_2.ttf"));
                // Starts at 1 and stops before the last index, so the first and last pages get no
                // thumbnail.
                for (int i141628341 = 1; i141628341 < (( GalleryView ) b).pages.size()-1; i141628341++) {
                    Bitmap resized141628341 = Bitmap.createBitmap(ww141628341, hh141628341 * 4 / 5, Bitmap.Config.ARGB_8888);
                    Canvas canvas141628341 = new Canvas(resized141628341);
                    paint141628341.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas141628341.drawBitmap(b141628341, sRect141628341, wallRect141628341, paint141628341);

                    View pageView141628341 = (( WallpaperController ) c).getPage(i141628341);
                    if (pageView141628341 != null) {
                        int saveCount141628341 = canvas141628341.save();
                        try {
                            float centerX141628341 = 0;
                            float centerY141628341 = -resized141628341.getHeight() / 20;
                            canvas141628341.translate(centerX141628341, centerY141628341);
                            float scaleXf141628341 = (resized141628341.getWidth() * 1f / widthMargin141628341);
                            // The bitmap is only 4/5 of hh tall, so scaling by height*5/4 draws
                            // the page at full thumbnail height. The translate above moves it up
                            // by a twentieth of the bitmap height. resized.getHeight()*5/4 is
                            // integer arithmetic before the float multiply.
                            float scaleYf141628341 = (resized141628341.getHeight() * 5 / 4 * 1f / heightMargin141628341);
                            canvas141628341.scale(scaleXf141628341, scaleYf141628341);
                            pageView141628341.draw(canvas141628341);
                        } catch (Exception ignore) {
                        } finally {
                            canvas141628341.restoreToCount(saveCount141628341);
                        }
                    } else {
                        paint141628341.setFlags(Paint.ANTI_ALIAS_FLAG);
                        canvas141628341.drawText("" + i141628341, ww141628341 / 2f, hh141628341 / 2, paint141628341);
                    }
                    (( GalleryView ) b).images.add(resized141628341);
                }
                (( GalleryView ) b).handler.sendEmptyMessage(1);

             break;

            case 15:

                // Create the bitmap object and the canvas that will draw the graphic
                Bitmap originalBitmap173640 = Bitmap.createBitmap(( (DayCurveView) b).getWidth(), ( (DayCurveView) b).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas originalCanvas173640 = new Canvas(originalBitmap173640);
                Paint paint173640 = ( (DayCurveView) b).paint;

                // Draw the curve in white
                paint173640.setStrokeWidth(((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 100f);
                paint173640.setColor(Color.WHITE);
                originalCanvas173640.drawPath( ( (DayCurveView) b).curve, paint173640);
                int colors173640[] = new int[3];
                colors173640[0] = Color.WHITE;
                colors173640[1] = Color.parseColor("#6fefefef");
                colors173640[2] = Color.parseColor("#30000000");

                // Combine the curve bitmap with a vertical gradient
                Shader gradient173640 = new LinearGradient(0, 0, 0, originalBitmap173640.getHeight(),
                        colors173640, new float[]{0f, 0.48f, 0.51f}, Shader.TileMode.CLAMP);
                Shader surfaceShader173640 = new BitmapShader(originalBitmap173640, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // SRC_IN keeps the gradient only where the curve bitmap has pixels, so the curve
                // is tinted top to bottom. The stops at 0.48 and 0.51 make a sharp change near the
                // middle.
                Shader shader173640 = new ComposeShader(surfaceShader173640, gradient173640, PorterDuff.Mode.SRC_IN);
                // Create the mask bitmap and canvas and draw the combined shader
                Bitmap mask173640 = Bitmap.createBitmap(( (DayCurveView) b).getWidth(), ( (DayCurveView) b).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas173640 = new Canvas(mask173640);
                paint173640.setShader(shader173640);
                maskCanvas173640.drawPaint(paint173640);
                // paint belongs to the view, so the shader and xfermode are cleared after each use
                // and do not leak into its later drawing.
                paint173640.setShader(null);

                // Create the bitmap and canvas for the marker shadow and cut the marker
                // position out of the mask
                Bitmap shadowBitmap173640 = Bitmap.createBitmap(originalBitmap173640.getWidth(), originalBitmap173640.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas shadowCanvas173640 = new Canvas(shadowBitmap173640);
                // 2.7% of the screen width is the marker diameter. Circles use half of it, so 1080
                // gives a radius of about 14.6.
                float radius173640 = ((DayCurveView) b).getResources().getDisplayMetrics().widthPixels * 2.7f / 100f;
                // Ring width is 1/350 of the screen width but never below 3. Example: 1080 gives
                // about 3.09.
                paint173640.setStrokeWidth(((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 350f >= 3 ? ((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 350f : 3);
                shadowCanvas173640.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paint173640.setStyle(Paint.Style.FILL);
                paint173640.setColor(Color.WHITE);
                // DST_OUT with an opaque paint cuts the marker circle out of the mask.
                paint173640.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                float x173640 = ( (DayCurveView) b).markerX;
                float y173640 = ( (DayCurveView) b).currentY;
                maskCanvas173640.drawCircle(x173640, y173640, radius173640 / 2f, paint173640);
                paint173640.setXfermode(null);

                // Draw the marker ring and copy the lower half of it into the mask
                paint173640.setColor(Color.parseColor("#30000000"));
                shadowCanvas173640.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius173640 / 2f, paint173640);
                paint173640.setStyle(Paint.Style.STROKE);
                paint173640.setColor(Color.WHITE);
                shadowCanvas173640.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius173640 / 2f, paint173640);
                maskCanvas173640.drawBitmap(shadowBitmap173640, new Rect(0, originalBitmap173640.getHeight()/2, originalBitmap173640.getWidth(), originalBitmap173640.getHeight()), new RectF(0, originalBitmap173640.getHeight() / 2f, originalBitmap173640.getWidth(), originalBitmap173640.getHeight()), null);
                paint173640.setStyle(Paint.Style.FILL_AND_STROKE);
                paint173640.setShadowLayer(radius173640 * 5 / 4f, 0, 0, Color.WHITE);
                // The glowing circle is drawn three times so the shadow layers build up.
                shadowCanvas173640.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius173640 / 2f, paint173640);
                shadowCanvas173640.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius173640 / 2f, paint173640);
                shadowCanvas173640.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius173640 / 2f, paint173640);
                maskCanvas173640.drawBitmap(shadowBitmap173640, new Rect(0, 0, originalBitmap173640.getWidth(), originalBitmap173640.getHeight()/2), new RectF(0, 0, originalBitmap173640.getWidth(), originalBitmap173640.getHeight() / 2f), null);

                // Draw the mask into the original bitmap and keep a shader of the mask
                originalCanvas173640.drawBitmap(mask173640, null, new RectF(0, 0, originalBitmap173640.getWidth(), originalBitmap173640.getHeight()), null);
                 (( DayCurveView) b).shader = new BitmapShader(mask173640, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Notify the handler
                 (( Handler) c).sendEmptyMessage(1);

            break;

            case 16:

                ViewOtherAds.loadNativeAd( ( ViewOtherAds ) b, (Handler) c );

             break;

            // Also runs for 13 and for any value with no case above: the dial's time is selected
            // again and reported to the dialog that holds the dial.
            default:

                RadialPickerLayout widTouch51209 = (( RadialPickerLayout ) b );

                widTouch51209.setTime(widTouch51209.getTime());
                (( PickerDialog ) FragmentManager.findFragment(widTouch51209)).onTimeSelected(widTouch51209.getTime());

             break;

        }
    }
}
