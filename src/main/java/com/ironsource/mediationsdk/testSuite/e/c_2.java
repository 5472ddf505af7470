/*
 * Bundles many unrelated deferred jobs behind one Runnable. The constructor stores a selector, a
 * target object and an argument, and run() casts the target and argument to whatever types that
 * selector's case expects, then performs the job. Some cases only forward to a method of the
 * target, such as loading themes, wallpapers, icons or an ad together with a Handler. Others do
 * the work inline: filling subscription prices, resizing a widget, committing a rename, building
 * blurred wallpaper previews and page thumbnails, or rendering a glowing curve. The image cases
 * store their bitmap on the target, and several then send message 1 to a Handler so the result can
 * be picked up.
 */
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

    /**
     * Selector read by run(). Values 0 to 12 and 14 to 16 have their own case, and every other
     * value falls to the default case.
     */
    public final int a;
    /**
     * Target of the job. Its runtime type must match what the selected case casts it to, or run()
     * throws ClassCastException.
     */
    public final Object b;
    /**
     * Argument of the job: a String, Handler, List, Context, View, Drawable or callback, depending
     * on the selector. Case 10 also accepts null.
     */
    public final Object c;

    /**
     * b receives the first parameter and c the third, whatever the parameter names suggest. The
     * selector is the middle argument.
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
        // No case returns a value. Results are written into fields of the target or passed to the
        // objects given in b and c.
        switch ( a ){

            case 0:

                // b must be a b_2 and c a String. Both are passed to b_2.d unchanged.
                b_2.d( ( b_2 ) b, (String) c );

            break;

            case 1:

                IconThemePopup.loadThemes( ( IconThemePopup ) b, (Handler) c );

             break;

            case 2:

                long start;
                // c must hold SkuDetails. An empty list leaves all three price views untouched.
                ActivityGoPremiumNew premium = ( ActivityGoPremiumNew ) b;
                List<SkuDetails> list = ( List<SkuDetails> ) c;

                for( final SkuDetails details : list ){

                    // Each SKU is compared with the month and year subscription id resources. Any
                    // SKU matching neither is treated as the lifetime purchase, so an unexpected
                    // extra SKU would overwrite the lifetime price.
                    if( details.a().equals( premium.getString( R.string.id_sub_month ) ) ){

                        premium.monthPrice.setPrice( details.b.optString( "price" ) );
                    }

                    else if( details.a().equals( premium.getString( R.string.id_sub_year ) ) ){

                        premium.yearPrice.setPrice( details.b.optString( "price" ) );

                        // price_amount_micros is the price in millionths of the currency unit.
                        // Dividing by 12,000,000 (one million times 12 months) gives a whole
                        // monthly figure: 59,990,000 micros becomes 4, because integer division
                        // drops the fraction.
                        start = details.b.optLong( "price_amount_micros" ) / 12000000L;
                        // The per-month figure is shown alongside the currency code, not the
                        // formatted price, so no currency symbol or decimals appear.
                        premium.yearPrice.setContent( a_2.o( "Just ", start, " " ).append( details.b.optString( "price_currency_code" ) ).toString() );

                    }

                    else{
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

                // b carries the widget's current size in pixels and c is the hosting widget view.
                RelativeLayout.LayoutParams layoutParams = ( RelativeLayout.LayoutParams ) b;

                Bundle bundle = new Bundle();
                // Each minimum is a quarter of the current size and each maximum the full size.
                // For example, 400 by 200 gives min 100 by 50 and max 400 by 200.
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, ( layoutParams.width / 4 ) );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, layoutParams.width );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, ( layoutParams.height / 4 ) );
                bundle.putInt( AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, layoutParams.height );

                // Actualizar los tamaños
                ( ( TouchWidgetView ) c ).updateAppWidgetOptions( bundle );

            break;

            case 7:

                // The rename is committed only when the clicked view c has id 123. Any other view
                // just closes the dialog.
                if( ( ( View) c).getId() == 123 ) {

                    // Newlines are stripped so a multi-line entry becomes one name. A name that
                    // ends up empty is never reported.
                    final String newName = (( RenameDialog ) b).editText.getText().toString().replace( "\n", "" );

                    if( !newName.isEmpty() ){

                        // Notify
                        (( RenameDialog ) b).callback.onRename( newName );

                    }

                }

                (( RenameDialog ) b).cancel();

            break;

            case 8: {

                // The preview is a tenth of the screen width, padded by a 25th of that. On a
                // 1080-pixel screen this gives 108 wide with 4 pixels of padding.
                final int previewWidth = ( ( WallpaperLoader)b ).screenWidth / 10;
                int originalWidth = ((Drawable) c).getIntrinsicWidth();
                int originalHeight = ((Drawable) c).getIntrinsicHeight();
                int padding = previewWidth / 25;
                // The blurred preview is built only once. An existing scaledBitmap is kept, and
                // the Drawable in c is ignored.
                if (( ( WallpaperLoader)b ).scaledBitmap == null) {
                    // Height keeps the drawable's aspect ratio: a 2000 by 4000 drawable at width
                    // 108 gives 216.
                    int height = (originalHeight * previewWidth) / originalWidth;
                    Bitmap wallpaperBitmap = Bitmap.createBitmap(previewWidth, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(wallpaperBitmap);
                    ((Drawable) c).setBounds(-padding, -padding, previewWidth + padding, height + padding);
                    ((Drawable) c).draw(canvas);
                    (( WallpaperLoader)b).scaledBitmap = Toolkit.INSTANCE.blur(wallpaperBitmap, 10);
                    // Toolkit.blur returns a new bitmap, so the unblurred source is no longer
                    // needed and is released here.
                    wallpaperBitmap.recycle();
                }

                break;
            }

            case 9: {

                String path = (String) c;
                // c is a file path. If decoding fails, decodeFile returns null and nothing
                // changes, leaving scaledBitmap as it was.
                Bitmap bitmap = BitmapFactory.decodeFile(path);

                if (bitmap != null) {
                    int screenWidth = (( WallpaperLoader)b).screenWidth / 10;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int padding = screenWidth / 25;
                    if ((( WallpaperLoader)b).scaledBitmap == null) {
                        int newHeight = (height * screenWidth) / width;
                        Bitmap scaledBitmap = Bitmap.createBitmap(screenWidth, newHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(scaledBitmap);
                        // A null source rect draws the whole decoded image into the padded
                        // destination, scaling it with bitmap filtering.
                        canvas.drawBitmap(bitmap, null, new Rect(-padding, -padding, screenWidth + padding, newHeight + padding), new Paint(Paint.FILTER_BITMAP_FLAG));
                        (( WallpaperLoader)b).scaledBitmap = Toolkit.INSTANCE.blur(scaledBitmap, 10);
                        scaledBitmap.recycle();
                    }
                }

                break;
            }

            case 10: {

                // Builds a blurred snapshot of the screen at a tenth of its size: wallpaper first,
                // then the view in c, then a dim layer.
                int newWidth = (( WallpaperLoader)b).screenWidth;
                int newHeight = (( WallpaperLoader)b).screenHeight;
                int width = newWidth / 10;
                int height = newHeight / 10;
                // Snapshot is a tenth of screenWidth by screenHeight.
                Bitmap screenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenBitmap);
                if ((( WallpaperLoader)b).wallpaper != null) {
                    float ratioBm = (float) ( (( WallpaperLoader)b).wallpaper).getIntrinsicWidth() / (( WallpaperLoader)b).wallpaper.getIntrinsicHeight();
                    float ratioScreen = width / (float) height;
                    int padding = width / 25;

                    // The screen is relatively wider than the wallpaper, so the wallpaper is
                    // fitted to the width and centred vertically. dw is its scaled height.
                    if (ratioScreen >= ratioBm) {
                        int dw = (int) (width / ratioBm);
                        (( WallpaperLoader)b).wallpaper.setBounds(-padding, (height - dw) / 2 - padding, width + padding, (height + dw) / 2 + padding);
                    } else {
                        // The wallpaper is relatively wider, so it is fitted to the height and
                        // shifted horizontally. dh is its scaled width. For example, width 108,
                        // height 234 and a square wallpaper give dh 234. With offsetX 5, dx is
                        // -(126/4) = -31, so offsetY 3 gives startX -62.
                        int dh = (int) (height * ratioBm);
                        // Math.max keeps the divisor at least 1, so an offsetX of 2 or less cannot
                        // divide by zero or flip the sign.
                        int dx = -((dh - width) / Math.max(1, (( WallpaperLoader)b).offsetX - 1));
                        int startX = ((( WallpaperLoader)b).offsetY - 1) * dx;
                        (( WallpaperLoader)b).wallpaper.setBounds(startX - padding, -padding, startX + dh + padding, height + padding);
                    }
                    ( ( WallpaperLoader)b).wallpaper.draw(canvas);
                } else {
                    // With no wallpaper Drawable, the path saved under "wallpaper_path" in the
                    // "iLauncher" preferences is tried instead.
                    View root = ( ( WallpaperLoader)b).root;
                    SharedPreferences preferences = root.getContext().getSharedPreferences("iLauncher", 0);
                    String wallpaperPath = preferences.getString("wallpaper_path", null);
                    Bitmap wallpaperBitmap = null;

                    if (wallpaperPath != null) {
                        wallpaperBitmap = BitmapFactory.decodeFile(wallpaperPath);
                    }
                    // A missing or undecodable file falls back to the default background,
                    // stretched over the whole snapshot with no padding.
                    if (wallpaperBitmap == null) {
                        Resources resources = root.getResources();
                        Drawable bg = resources.getDrawable(R.drawable.im_bg_default);
                        bg.setBounds(0, 0, width, height);
                        bg.draw(canvas);
                    } else {
                        float ratioBm = (float) wallpaperBitmap.getWidth() / wallpaperBitmap.getHeight();
                        float ratioScreen = width / (float) height;
                        int padding = width / 25;
                        Rect rect = new Rect();
                        if (ratioScreen >= ratioBm) {
                            int dw = (int) (width / ratioBm);
                            rect.set(-padding, (height - dw) / 2 - padding, width + padding, (height + dw) / 2 + padding);
                        } else {
                            int dh = (int) (height * ratioBm);
                            int dx = -((dh - width) / Math.max(1, (( WallpaperLoader)b).offsetX - 1));
                            int startX = ((( WallpaperLoader)b).offsetY - 1) * dx;
                            rect.set(startX - padding, -padding, startX + dh + padding, height + padding);
                        }
                        canvas.drawBitmap(wallpaperBitmap, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
                    }
                }
                if ((View) c != null) {
                    int saveCount = canvas.save();
                    try {
                        // The view is drawn at full size but scaled to the snapshot, about 0.1 on
                        // each axis. Exceptions thrown while drawing it are ignored, and the
                        // wallpaper alone is kept.
                        float scaleWidth = (width * 1f / newWidth);
                        float scaleHeight = (height * 1f / newHeight);
                        canvas.scale(scaleWidth, scaleHeight);
                        (( View ) c).draw(canvas);
                    } catch (Exception ignore) {
                    } finally {
                        // Restoring removes the scale, so later drawing on this canvas is
                        // unaffected.
                        canvas.restoreToCount(saveCount);
                    }
                } else {
                    (( WallpaperLoader)b).loadId = -1;
                }
                // A translucent black layer darkens the whole snapshot before it is blurred.
                canvas.drawColor(Color.parseColor("#20000000"));
                // The previous snapshot is released before being replaced, unless it was already
                // recycled.
                if ((( WallpaperLoader)b).bitmap != null && !(( WallpaperLoader)b).bitmap.isRecycled()) {
                    (( WallpaperLoader)b).bitmap.recycle();
                }
                (( WallpaperLoader)b).bitmap = Toolkit.INSTANCE.blur(screenBitmap, 15);
                // The blurred copy is a separate bitmap, so the unblurred snapshot is freed once
                // the new one is stored, before message 1 is sent.
                screenBitmap.recycle();
                (( WallpaperLoader)b).handler.sendEmptyMessage(1);

                break;
            }

            case 11:

                ( ( DrawerScrollListener ) b ).controller.slideIn( ( RecyclerView ) c );

            break;

            case 12:

                // Unlike the other cases, b here is a Context, not the object that owns the job.
                IconLoader.loadIcons( (Context) b, (Handler) c );

            break;

            case 14: {

                // ww is a third of the screen width and hh keeps the screen's aspect ratio. For
                // 1080 by 2340 this gives 360 by 780, and each thumbnail is 360 by 624 (four
                // fifths of hh).
                int widthMargin = ((GalleryView) b).getResources().getDisplayMetrics().widthPixels;
                int heightMargin = PrefsHelper.getScreenHeight(((GalleryView) b).getContext());
                int ww = widthMargin / 3;
                int hh = ww*heightMargin/widthMargin;
                Rect wallRect = new Rect();
                wallRect.set(0, 0, ww, hh);
                Rect sRect = new Rect();

                Bitmap wallpaper = (( GalleryView ) b).wallpaperLoader.scaledBitmap;
                // Without a blurred preview, the full default background resource is used instead.
                if (wallpaper == null) wallpaper = BitmapFactory.decodeResource(((GalleryView) b).getResources(), R.drawable.im_bg_default);

                // The source rect takes a screen-shaped slice from the wallpaper's left edge. For
                // example, a 108 by 216 preview gives 216 × 1080 / 2340 = 99 pixels of width.
                int width = wallpaper.getHeight() * widthMargin / heightMargin;
                sRect.set(0, 0, width, wallpaper.getHeight());
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ww / 2f);
                paint.setTypeface(Typeface.createFromAsset(((GalleryView) b).getContext().getAssets(), "fonts/IOS_2.ttf"));
                // The first and last pages are skipped, so only pages 1 to size-2 get thumbnails,
                // in order.
                for (int i = 1; i < (( GalleryView ) b).pages.size()-1; i++) {
                    Bitmap resized = Bitmap.createBitmap(ww, hh * 4 / 5, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resized);
                    // setFlags replaces every flag, so filtering is set again on each pass after
                    // the anti-alias flag used for text.
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(wallpaper, sRect, wallRect, paint);

                    View pageView = (( WallpaperController ) c).getPage(i);
                    if (pageView != null) {
                        int saveCount = canvas.save();
                        try {
                            float centerX = 0;
                            // The page is lifted by a 20th of the thumbnail height. Both scales
                            // come out equal: 360/1080 and 780/2340 are each one third.
                            float centerY = -resized.getHeight() / 20;
                            canvas.translate(centerX, centerY);
                            float scaleXf = (resized.getWidth() * 1f / widthMargin);
                            float scaleYf = (resized.getHeight() * 5 / 4 * 1f / heightMargin);
                            canvas.scale(scaleXf, scaleYf);
                            pageView.draw(canvas);
                        } catch (Exception ignore) {
                        } finally {
                            canvas.restoreToCount(saveCount);
                        }
                    } else {
                        // When the controller has no view for the page, the page number is drawn
                        // instead, in white with the asset font.
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        canvas.drawText("" + i, ww / 2f, hh / 2, paint);
                    }
                    (( GalleryView ) b).images.add(resized);
                }
                (( GalleryView ) b).handler.sendEmptyMessage(1);

                break;
            }

            case 15: {

                // Create the bitmap object and the canvas that will draw the graphic
                Bitmap originalBitmap = Bitmap.createBitmap(( (DayCurveView) b).getWidth(), ( (DayCurveView) b).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas originalCanvas = new Canvas(originalBitmap);
                // The view's own Paint is reused, and its style, colour, stroke and shadow layer
                // changes remain on it after this case.
                Paint paint = ( (DayCurveView) b).paint;

                // Draw the curve in white
                paint.setStrokeWidth(((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 100f);
                paint.setColor(Color.WHITE);
                originalCanvas.drawPath( ( (DayCurveView) b).curve, paint);
                int colors[] = new int[3];
                colors[0] = Color.WHITE;
                colors[1] = Color.parseColor("#6fefefef");
                colors[2] = Color.parseColor("#30000000");

                // Combine the curve bitmap with a vertical gradient
                Shader gradient = new LinearGradient(0, 0, 0, originalBitmap.getHeight(),
                        colors, new float[]{0f, 0.48f, 0.51f}, Shader.TileMode.CLAMP);
                // With SRC_IN, the gradient's colours appear only where the curve bitmap has
                // alpha. The curve is therefore white near the top, grey at 48% of the height and
                // faint black from 51% down.
                Shader surfaceShader = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Shader shader = new ComposeShader(surfaceShader, gradient, PorterDuff.Mode.SRC_IN);
                // Create the mask bitmap and canvas and draw the combined shader
                Bitmap mask = Bitmap.createBitmap(( (DayCurveView) b).getWidth(), ( (DayCurveView) b).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(mask);
                paint.setShader(shader);
                maskCanvas.drawPaint(paint);
                paint.setShader(null);

                // Create the bitmap and canvas for the marker shadow and cut the marker
                // position out of the mask
                Bitmap shadowBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas shadowCanvas = new Canvas(shadowBitmap);
                // The marker diameter is 2.7% of the screen width: about 29 pixels at 1080, drawn
                // with radius about 14.6.
                float radius = ((DayCurveView) b).getResources().getDisplayMetrics().widthPixels * 2.7f / 100f;
                // The ring stroke is a 350th of the screen width but never below 3. At 1080 that
                // gives about 3.09.
                paint.setStrokeWidth(((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 350f >= 3 ? ((DayCurveView) b).getResources().getDisplayMetrics().widthPixels / 350f : 3);
                shadowCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                // DST_OUT with an opaque paint clears a disc in the mask where the marker sits, so
                // the curve does not show through it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                float x = ( (DayCurveView) b).markerX;
                float y = ( (DayCurveView) b).currentY;
                maskCanvas.drawCircle(x, y, radius / 2f, paint);
                paint.setXfermode(null);

                // Draw the marker ring and copy the lower half of it into the mask
                paint.setColor(Color.parseColor("#30000000"));
                shadowCanvas.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                shadowCanvas.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius / 2f, paint);
                // Only the lower half of the first marker layer, a translucent dark fill with a
                // white ring, is copied into the mask.
                maskCanvas.drawBitmap(shadowBitmap, new Rect(0, originalBitmap.getHeight()/2, originalBitmap.getWidth(), originalBitmap.getHeight()), new RectF(0, originalBitmap.getHeight() / 2f, originalBitmap.getWidth(), originalBitmap.getHeight()), null);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The white shadow layer adds a glow around the marker. Three identical draws
                // stack the glow, making it stronger than a single draw.
                paint.setShadowLayer(radius * 5 / 4f, 0, 0, Color.WHITE);
                shadowCanvas.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius / 2f, paint);
                shadowCanvas.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius / 2f, paint);
                shadowCanvas.drawCircle(( (DayCurveView) b).markerX, ( (DayCurveView) b).currentY, radius / 2f, paint);
                // The upper half is taken from the glowing shadow bitmap, so the marker looks
                // different above and below the middle line.
                maskCanvas.drawBitmap(shadowBitmap, new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()/2), new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2f), null);

                // Draw the mask into the original bitmap and keep a shader of the mask
                originalCanvas.drawBitmap(mask, null, new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()), null);
                 (( DayCurveView) b).shader = new BitmapShader(mask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Notify the handler
                 (( Handler) c).sendEmptyMessage(1);

                break;
            }

            case 16:

                // b must be a ViewOtherAds and c the Handler passed to its ad loader.
                ViewOtherAds.loadNativeAd( ( ViewOtherAds ) b, (Handler) c );

             break;

            // Also runs for 13 and for any value with no case above: the dial's time is selected
            // again and reported to the dialog that holds the dial.
            default:

                // Because default also catches any unknown selector, b must be a
                // RadialPickerLayout placed inside a PickerDialog's view.
                // FragmentManager.findFragment throws IllegalStateException when the view belongs
                // to no fragment.
                RadialPickerLayout widTouch = (( RadialPickerLayout ) b );

                // The dial's current time is set back on itself, and the same value is then read
                // again for the dialog.
                widTouch.setTime(widTouch.getTime());
                (( PickerDialog ) FragmentManager.findFragment(widTouch)).onTimeSelected(widTouch.getTime());

             break;

        }
    }
}
