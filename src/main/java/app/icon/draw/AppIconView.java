/*
 * Draws a launcher icon or home widget tile clipped to a rounded square. The tile can show a plain
 * app icon loaded through Glide, an analog clock face, a calendar page, or a widget whose content
 * is rendered by helper calls. Callers hand it data through setItemHome, setItemAppSave and
 * setItemSetting. These reset the cached clip path and the hour marker, rebuild the paints, then
 * choose between a repeating animator and a one-time photo or image load. onDraw paints the
 * backdrop, the loaded image and the live clock hands or date text, and rebuilds a static
 * background bitmap whenever the day or hour stored in lastDay and lastHour no longer matches the
 * clock.
 */
package app.icon.draw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.ads.jw1;
import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetPhoto;

import java.util.Calendar;

import listener.RevealUpdateListener;
import app.home.LauncherUtils;
import app.home.PrefsHelper;

public final class AppIconView extends AppCompatImageView {
    public static final int defaultValue = 0;
    public final int screenHeight;
    public ItemSetting itemSetting;
    public ValueAnimator animator;
    /**
     * Hour of day the cached background bitmap was built for. The value -1 forces a rebuild on the
     * next onDraw, as setItemSetting and setItemHome do.
     */
    public int lastHour;
    public int lastDay;
    /**
     * Minute last seen by refreshContent for widget types 7, 5 and 11. A change sets lastHour to
     * -1, so those widgets get their background rebuilt once per minute.
     */
    public int lastMinute;
    public boolean attached;
    /**
     * paint, textBounds and rectF are set or cleared together in initPaints, and onDraw stops
     * after the base image when any of them is null.
     */
    public Paint paint;
    public Rect textBounds;
    public RectF rectF;
    public Path clipPath;
    public ItemHome itemHome;
    public ItemAppSave itemAppSave;
    /**
     * Bitmap most recently built in onDraw and handed to setImageBitmap, kept so it can be
     * recycled when the next one replaces it.
     */
    public Bitmap iconBitmap;
    /**
     * Tint for type 2 tiles. In onDraw, Color.WHITE picks a lighter translucent backdrop and skips
     * the SRC_ATOP tint.
     */
    public int iconColor = Color.parseColor("#e0aaaaaa");

    public AppIconView(Context context) {
        super(context);
        screenHeight = PrefsHelper.getScreenHeight(context);
    }

    public final void setItemSetting(ItemSetting itemSetting) {
        // Setting lastHour to -1 and dropping clipPath make the next onDraw rebuild both the
        // rounded clip and the static background with the new settings.
        this.itemSetting = itemSetting;
        lastHour = -1;
        clipPath = null;
        invalidate();
    }

    public final void refreshAnimation() {
        // An animated widget gets an endless one-second ValueAnimator. That means the anim flag is
        // set and, when a countdown exists, its style is outside 1, 2, 3, 5, 6, 9 and 10. An
        // analog clock icon (iconAnim 1) gets one too. Anything else has its animator cancelled
        // and goes through showPhoto.
        boolean showPhoto = true;
        if (itemHome != null) {
            ItemMyWidget item = itemHome.itemMyWidget;
            if (item != null && (item.itemWidgetCountdown != null ? item.itemWidgetCountdown.style != 1 && item.itemWidgetCountdown.style != 2 && item.itemWidgetCountdown.style != 3 && item.itemWidgetCountdown.style != 5 && item.itemWidgetCountdown.style != 6 && item.itemWidgetCountdown.style != 9 && item.itemWidgetCountdown.style != 10 && item.anim : item.anim)) {
                showPhoto = false;
            }
        }
        // the analog clock icon is animated as well
        if (itemAppSave != null && itemAppSave.iconAnim == 1) {
            showPhoto = false;
        }
        if (!showPhoto) {
            // The previous animator is stopped and its listeners removed before a new one is made,
            // so repeated calls do not leave two animators driving this view.
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
                animator = null;
            }
            animator = ValueAnimator.ofFloat(1f);
            animator.addUpdateListener(new RevealUpdateListener(this, 4));
            animator.setDuration(1000);
            // A repeat count of -1 is ValueAnimator.INFINITE, so it runs until cancelled here or
            // in onDetachedFromWindow; refreshContent restarts it after reattachment.
            animator.setRepeatCount(-1);
            animator.start();
        } else {
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
                animator = null;
            }
            showPhoto();
        }
    }

    public final void initPaints() {
        // Paints are allocated only when onDraw will draw over the base image. That is any widget
        // whose type is not 6, or else an app with iconAnim 1 (clock) or 2 (calendar). Example: a
        // plain app with iconAnim 0 gets null paints, so onDraw shows only the loaded icon.
        boolean anim = true;
        if (itemHome == null || itemHome.itemMyWidget == null || itemHome.itemMyWidget.type == 6) {
            anim = itemAppSave != null && (itemAppSave.iconAnim == 1 || itemAppSave.iconAnim == 2);
        }
        if (anim) {
            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            textBounds = new Rect();
            rectF = new RectF();
        } else {
            paint = null;
            textBounds = null;
            rectF = null;
        }
    }

    public final void refreshContent() {
        // Restarts an animator stopped by detaching, forces a redraw for widget tiles (type 4) and
        // calendar icons, then advances photo or per-minute state.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
        if (itemHome != null && itemHome.type == 4) {
            invalidate();
        } else if (itemAppSave != null && itemAppSave.iconAnim == 2) {
            invalidate();
        }

        if (itemSetting != null && itemHome != null && itemHome.type == 4) {
            ItemMyWidget item = itemHome.itemMyWidget;
            if (item.type == 6) {
                // switch to the next photo once the configured interval has passed
                ItemWidgetPhoto itemWidgetPhoto = item.itemWidgetPhoto;
                // The interval is timeChangePhoto minutes in milliseconds, and Math.abs also
                // triggers a change when the stored time lies in the future. Example:
                // timeChangePhoto 5 gives 300000 ms, so a photo stamped 6 minutes ago is replaced.
                if (Math.abs(itemWidgetPhoto.time - System.currentTimeMillis()) >= itemSetting.timeChangePhoto * 60000L) {
                    itemWidgetPhoto.time = System.currentTimeMillis();
                    RequestManager requestManager = Glide.with(getContext());
                    String url;
                    if (itemWidgetPhoto.arrPhoto.size() == 0) {
                        url = "";
                    } else {
                        // Advances to the next photo and wraps: with 3 photos and pos 2, pos
                        // becomes 3 and is reset to 0.
                        if (++itemWidgetPhoto.pos >= itemWidgetPhoto.arrPhoto.size()) {
                            itemWidgetPhoto.pos = 0;
                        }
                        url = itemWidgetPhoto.arrPhoto.get(itemWidgetPhoto.pos);
                    }
                    requestManager.load(url).into(this);
                }
            } else if (item.type == 7 || item.type == 5 || item.type == 11) {
                Calendar c = Calendar.getInstance();
                // A new minute clears lastHour, which makes the next onDraw rebuild the background
                // bitmap for these widget types.
                if (lastMinute != c.get(Calendar.MINUTE)) {
                    lastMinute = c.get(Calendar.MINUTE);
                    lastHour = -1;
                }
            }
        }
    }

    public final void showPhoto() {
        // For a photo widget this shows the photo at pos without advancing it, resetting an
        // out-of-range pos to 0, or a fallback drawable when the list is empty. For anything else
        // it clears lastDay so the next draw rebuilds the generated background.
        if (itemHome != null && itemHome.type == 4 && itemHome.itemMyWidget.type == 6) {
            ItemWidgetPhoto itemWidgetPhoto = itemHome.itemMyWidget.itemWidgetPhoto;
            String url;
            if (itemWidgetPhoto.arrPhoto.size() == 0) {
                url = "";
            } else {
                if (itemWidgetPhoto.pos >= itemWidgetPhoto.arrPhoto.size()) {
                    itemWidgetPhoto.pos = 0;
                }
                url = itemWidgetPhoto.arrPhoto.get(itemWidgetPhoto.pos);
            }
            if (!url.isEmpty()) {
                Glide.with(getContext())
                        .load(url)
                        .into(this);
            } else {
                setImageResource(R.drawable.bg_while);
            }
        } else {
            lastDay = -1;
            invalidate();
        }
    }

    public ItemAppSave getItemAppSave() {
        return itemAppSave;
    }

    public ItemHome getItemHome() {
        return itemHome;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarting content here pairs with onDetachedFromWindow, which cancels the animator
        // while the view is off screen.
        attached = true;
        refreshContent();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The clip is built lazily because width and height are known at draw time, and it stays
        // cached until setItemSetting or setItemHome drops it. Example: a 180 px icon gets radius
        // 180 * 22 / 100 = 39.6 px, while tiles with area above 2 use 5.3% of the screen width.
        if (clipPath == null) {
            clipPath = new Path();
            float radius = Math.min(getWidth(), getHeight()) * 22f / 100f;
            if (itemHome != null && itemHome.getArea() > 2) {
                radius = getResources().getDisplayMetrics().widthPixels * 5.3f / 100;
            }
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        }
        // Everything up to the matching restore is clipped, including the image drawn by
        // super.onDraw and the overlays.
        canvas.save();
        canvas.clipPath(clipPath);
        // Type 2 tiles get a theme-dependent backdrop filling the clip, and SRC_ATOP then paints
        // iconColor over those backdrop pixels.
        if (itemHome != null && itemHome.type == 2) {
            if (itemSetting != null && itemSetting.themeLight) {
                if (iconColor == Color.WHITE) {
                    canvas.drawColor(Color.parseColor("#60ffffff"));
                } else {
                    canvas.drawColor(Color.parseColor("#faffffff"));
                }
            } else {
                if (iconColor == Color.WHITE) {
                    canvas.drawColor(Color.parseColor("#60222222"));
                } else {
                    canvas.drawColor(Color.parseColor("#fa555555"));
                }
            }
            if (iconColor != Color.WHITE) {
                canvas.drawColor(iconColor, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (itemHome != null && itemHome.itemMyWidget != null && itemHome.itemMyWidget.type == 11) {
            if (itemSetting != null && itemSetting.themeLight) {
                canvas.drawColor(Color.parseColor("#90cccccc"));
            } else {
                canvas.drawColor(Color.parseColor("#90222222"));
            }
        }
        super.onDraw(canvas);
        // Without paints the view shows only its base image and skips the overlays and the
        // background rebuild.
        if (paint == null || textBounds == null || rectF == null) {
            canvas.restore();
            return;
        }
        if (itemAppSave != null) {
            if (itemAppSave.iconAnim == 1) {
                // analog clock: minute hand, hour hand and second hand
                Calendar calendar = Calendar.getInstance();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int color1 = Color.WHITE;
                // Daytime is hours 6 to 17, which gives black hands, otherwise white, matching the
                // dial colour chosen for the background bitmap below.
                if (hour >= 6 && hour < 18) {
                    color1 = Color.BLACK;
                }
                // The current colour is saved and restored after the clock so later drawing with
                // this paint is unaffected.
                int color = paint.getColor();
                paint.setColor(color1);
                // Sizes scale from a 180 px design: at width 180 the hand width c6 is 6.5 px and
                // the stroke 6.5 / 3 px.
                float c6 = 6.5f * getWidth() / 180f;
                paint.setStrokeWidth(c6 / 3);
                paint.setShadowLayer(getWidth() / 180f, 0, 0, Color.parseColor("#55000000"));
                canvas.save();
                // angle1 is milliseconds into the hour, and dividing by 10000 maps 3600000 ms to
                // 360 degrees. Example: 15 minutes past gives 900000 / 10000 = 90 degrees.
                float angle1 = (minute * 60f + calendar.get(Calendar.SECOND)) * 1000f + calendar.get(Calendar.MILLISECOND);
                canvas.rotate(angle1 / 10000f, getWidth() / 2, getHeight() / 2);
                canvas.drawLine(getWidth() / 2, getWidth() / 2, (getWidth() / 2), (getWidth() / 2) - (getWidth() * 5.5f / 100), paint);
                rectF.set((getWidth() / 2) - c6 / 2, getWidth() * 9 / 100, (getWidth() / 2) + c6 / 2, (getWidth() / 2) - (getWidth() * 5.5f / 100));
                canvas.drawRoundRect(rectF, c6 / 2, c6 / 2, paint);
                // The canvas is already turned by the minute angle, so that angle is subtracted to
                // reach (hour * 60 + minute) / 2 degrees. At 3:00 that is 180 / 2 = 90 degrees,
                // and afternoon hours wrap since 720 minutes make 360 degrees.
                canvas.rotate((hour * 60f + minute) / 2 - (angle1 / 10000f), getWidth() / 2, getHeight() / 2);
                canvas.drawLine(getWidth() / 2, getWidth() / 2, (getWidth() / 2), (getWidth() / 2) - (getWidth() * 5.5f / 100), paint);
                rectF.set((getWidth() / 2) - c6 / 2, getWidth() * 24.3f / 100, (getWidth() / 2) + c6 / 2, (getWidth() / 2) - (getWidth() * 5.5f / 100));
                canvas.drawRoundRect(rectF, c6 / 2, c6 / 2, paint);
                canvas.restore();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(getWidth() / 2f, getWidth() / 2f, getWidth() * 2.2f / 100, paint);

                paint.setColor(Color.parseColor("#fe7f00"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.save();
                // Six degrees per second, smoothed by milliseconds: 15 s gives 15000 * 3 / 500 =
                // 90 degrees.
                canvas.rotate(((calendar.get(Calendar.SECOND) * 1000f + calendar.get(Calendar.MILLISECOND)) * 3f) / 500f, getWidth() / 2f, getWidth() / 2f);
                canvas.drawLine(getWidth() / 2f, getHeight() / 2f + getHeight() / 20f, getWidth() / 2f, getWidth() / 10f, paint);
                canvas.restore();

                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(getWidth() / 2f, getWidth() / 2f, getWidth() * 1.8f / 100, paint);
                paint.clearShadowLayer();
                paint.setColor(color);
                canvas.drawCircle(getWidth() / 2f, getWidth() / 2f, getWidth() * 1 / 100f, paint);
            } else if (itemAppSave.iconAnim == 2) {
                // calendar: weekday name above the day of the month
                Calendar calendar = Calendar.getInstance();
                canvas.drawColor(Color.WHITE);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setColor(Color.parseColor("#fe3b3a"));

                // Text sizes scale from a 180 px design: at width 180 the weekday is 33 px and the
                // day number 108 px.
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                String nameDay = LauncherUtils.getWeekdayName(day, getContext());
                paint.setTextSize(33f * getWidth() / 180f);
                canvas.drawText(nameDay, getWidth() / 2f, 2.6f * getWidth() / 10, paint);

                paint.setColor(Color.BLACK);
                paint.setTextSize(108f * getWidth() / 180f);
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                canvas.drawText(calendar.get(Calendar.DAY_OF_MONTH) + "", getWidth() / 2f, 8.4f * getWidth() / 10f, paint);
            }
        }

        if (itemHome != null && itemHome.itemMyWidget != null && itemSetting != null) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            jw1.i(getContext(), itemHome, canvas, paint, itemSetting, textBounds, rectF);
        }
        // The clip is undone before the background rebuild, which draws into its own canvas.
        canvas.restore();
        // the static background is redrawn once per hour or day
        Calendar calendar = Calendar.getInstance();
        // The generated background is rebuilt only when the day of year or hour changes, or after
        // lastDay or lastHour was reset to -1. Photo widgets are skipped because showPhoto loads
        // their image.
        if (calendar.get(Calendar.DAY_OF_YEAR) != lastDay || calendar.get(Calendar.HOUR_OF_DAY) != lastHour) {
            lastDay = calendar.get(Calendar.DAY_OF_YEAR);
            lastHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (itemHome == null || itemHome.type != 4 || itemHome.itemMyWidget.type != 6) {
                // Sized to the current view; once set, it is the image super.onDraw paints on
                // later frames.
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(0xff);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Canvas canvas1 = new Canvas(bitmap);
                if (itemAppSave != null && itemAppSave.iconAnim == 1) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas1.drawColor(Color.parseColor("#1c1c1e"));
                    float c15 = 43.3f * canvas1.getWidth() / 100f;
                    int cText = Color.WHITE;
                    // Dial colour follows the same 6 to 17 daytime rule as the hands, using the
                    // hour just stored in lastHour.
                    if (lastHour >= 6 && lastHour < 18) {
                        paint.setColor(Color.WHITE);
                        canvas1.drawCircle(canvas1.getWidth() / 2f, canvas1.getWidth() / 2f, c15, paint);
                        cText = Color.BLACK;
                    } else {
                        paint.setColor(Color.parseColor("#343436"));
                        canvas1.drawCircle(canvas1.getWidth() / 2f, canvas1.getWidth() / 2f, c15, paint);
                    }
                    paint.setColor(cText);

                    canvas1.save();
                    paint.setTextSize(canvas1.getWidth() / 9.3f);
                    float m15 = 11.5f * canvas1.getWidth() / 100.0f;
                    // clock face numbers 1 to 12, each kept upright
                    for (int i = 1; i < 13; i++) {
                        String text = a_2.g(i, "");
                        canvas1.rotate(360f / 12f, canvas1.getWidth() / 2f, canvas1.getHeight() / 2f);
                        paint.getTextBounds(text, 0, text.length(), textBounds);
                        canvas1.rotate(-360f / 12f * i, canvas1.getWidth() / 2f, m15 + textBounds.height() / 2f);
                        canvas1.drawText(text, canvas1.getWidth() / 2f, m15 + textBounds.height(), paint);
                        canvas1.rotate(360f / 12f * i, canvas1.getWidth() / 2f, m15 + textBounds.height() / 2f);
                    }
                } else if (itemHome != null && itemHome.itemMyWidget != null && itemHome.type == 4) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    jw1.k(
                            getContext(),
                            itemHome,
                            canvas1,
                            paint,
                            textBounds,
                            rectF
                    );
                }
                // The previous bitmap is recycled only after the new one has been set on the view.
                setImageBitmap(bitmap);
                if (iconBitmap != null) {
                    iconBitmap.recycle();
                }
                iconBitmap = bitmap;
            }
        }
    }

    public void setBmIcon(Bitmap bm) {
        // DiskCacheStrategy.NONE keeps Glide from writing this in-memory bitmap to its disk cache.
        Glide.with(getContext()).load(bm)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(this);
    }

    public void setItemAppSave(ItemAppSave item) {
        // item must be non-null. Only static icons (iconAnim 0) with a non-empty path load an
        // image. Paints are prepared before refreshAnimation so any draw that follows sees them.
        this.itemAppSave = item;
        if (itemAppSave.iconAnim == 0) {
            if (itemAppSave.pathIcon != null && !itemAppSave.pathIcon.isEmpty()) {
                Glide.with(getContext())
                        .load(itemAppSave.pathIcon)
                        .into(this);
            }
        }
        initPaints();
        refreshAnimation();
    }

    public void setItemHome(ItemHome itemHome) {
        // itemHome must be non-null. Clearing clipPath and lastHour forces the next draw to
        // rebuild the clip for the new tile size and the background. When the home item wraps an
        // app, setItemAppSave does the paint and animation setup.
        this.itemHome = itemHome;
        lastHour = -1;
        if (clipPath != null) {
            clipPath.reset();
        }
        clipPath = null;
        if (itemHome.itemAppSave != null) {
            setItemAppSave(itemHome.itemAppSave);
        } else {
            initPaints();
            refreshAnimation();
        }
    }
}
