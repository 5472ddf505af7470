/*
 * Draws the launcher's built-in home widgets onto a Canvas, and offers a few shared helpers for
 * temperature text, opening an app's store page and weather sky colours. k paints a widget's
 * settled picture: drawBackground first fills the whole canvas with a decoded image, a weather
 * gradient, a default fill or a three-colour gradient, then a switch on the widget type lays out
 * its text, dials, grids or battery ring. i paints only the time-driven parts (clock hands,
 * countdown seconds, the colour clock's time) over that picture, using the same layout maths so
 * they line up. Both use one caller-supplied Paint whose align, typeface, size and style carry
 * over between calls, so each branch sets what it needs before it draws. Both share drawHands,
 * dateLine and the font cache, and the weather branches read the saved forecast from PrefsHelper
 * and format temperatures through K.
 */
package com.google.android.gms.internal.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BatteryManager;

import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.home.LauncherUtils;
import app.home.PrefsHelper;

/**
 * Shared helpers: text from a link, temperature text, the store page of an app, weather colours,
 * and the drawing of the built-in home widgets. k draws what changes at most once a minute into
 * the widget's picture; i draws the moving parts (clock hands, running time) over it on every
 * frame. Widget types: 1 world clock, 2 countdown, 3 analog clock, 4 day counter, 5 calendar,
 * 7 battery, 8 weather, 9 colour clock, 10 contacts, 11 date and time (styles 3 to 8: the weather).
 * i and k (fields) are the provider wiring of the ads stand-in.
 */
public final class jw1 {
    public static Object i;
    public static sf0 k;
    /**
     * Typefaces loaded from the app's assets, keyed by file name and filled by font(). A name that
     * fails to load is never stored, so it is tried again on the next call.
     */
    private static final HashMap<String, Typeface> FONTS = new HashMap<>();

    /** The text at the link, or "" when it cannot be read. */
    public static String L(String url) {
        return LauncherUtils.fetchUrlText(url);
    }

    /** Whole degrees in the unit the user chose (Celsius unless temp_value is off). */
    public static String K(Context context, float celsius) {
        // With the preference off, Celsius is converted to Fahrenheit before rounding, e.g. 20
        // becomes 20 * 9 / 5 + 32 = 68.
        float value = PrefsHelper.isTempEnabled(context) ? celsius : celsius * 9f / 5f + 32f;
        // Math.round rounds halves upwards, so 21.5 shows as 22° and -0.5 shows as 0°.
        return Math.round(value) + "°";
    }

    /** Opens the app's page in the store app, or on the web without one. */
    public static void R(Context context, String packageName) {
        // The store scheme is tried first because it opens the installed store app directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets this start from a Context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same Intent is reused with only its data swapped, so the NEW_TASK flag still
            // applies to the web link.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // When nothing can open either link, the second failure is swallowed and the call
            // simply does nothing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Bottom and top colours of the sky for the condition (icon code like "01d", "10n"). */
    public static int[] j(Weather weather) {
        // A missing condition or icon is treated as a clear day, "01d".
        String icon = weather == null || weather.getIcon() == null ? "01d" : weather.getIcon();
        // Only a trailing 'n' marks night, so an icon without a suffix counts as day.
        boolean night = icon.endsWith("n");
        // An icon shorter than two characters falls back to the clear-sky code.
        String code = icon.length() >= 2 ? icon.substring(0, 2) : "01";
        // The first two characters pick the sky; e.g. "10n" gives code "10", reaches the default
        // case with night true, and returns its night pair. Index 0 is the bottom colour and index
        // 1 the top, matching the bottom-to-top gradient in drawBackground.
        switch (code) {
            case "01":
            case "02":
                return night ? new int[]{Color.parseColor("#2B3A67"), Color.parseColor("#0B1026")}
                        : new int[]{Color.parseColor("#5BA2F0"), Color.parseColor("#2A6FD6")};
            case "03":
            case "04":
            case "50":
                return night ? new int[]{Color.parseColor("#3A4556"), Color.parseColor("#151B26")}
                        : new int[]{Color.parseColor("#8FA6BD"), Color.parseColor("#5F7A96")};
            case "13":
                return night ? new int[]{Color.parseColor("#4A5468"), Color.parseColor("#1F2533")}
                        : new int[]{Color.parseColor("#A9BCD0"), Color.parseColor("#7A90A8")};
            default:
                return night ? new int[]{Color.parseColor("#2E3642"), Color.parseColor("#11151C")}
                        : new int[]{Color.parseColor("#6B7C8F"), Color.parseColor("#3E4D5E")};
        }
    }

    /** The moving parts of a widget, drawn over its picture inside the view's clip. */
    public static void i(Context context, ItemHome item, Canvas canvas, Paint paint, ItemSetting setting, Rect bounds, RectF oval) {
        ItemMyWidget widget = item.itemMyWidget;
        // Sizes come from the clip rather than the canvas, so only the area being redrawn is
        // measured; an empty clip draws nothing.
        Rect area = canvas.getClipBounds();
        float w = area.width();
        float h = area.height();
        if (w <= 0 || h <= 0) return;
        Calendar now = Calendar.getInstance();
        // The shared paint may still hold a gradient from elsewhere, which would tint the hands
        // and text.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        switch (widget.type) {
            case 1: {
                // This is the same grid as type 1 in k, so each set of hands lands on the dial k
                // drew for that zone.
                ArrayList<ItemTimeShow> zones = widget.itemWidgetClock == null ? null : widget.itemWidgetClock.timeShows;
                if (zones == null || zones.isEmpty()) return;
                // At most four zones are shown.
                int shown = Math.min(zones.size(), 4);
                // A strip wider than 1.5 times its height puts all zones in one row; otherwise two
                // columns are used. E.g. 3 zones at 300x100 give 3 columns and 1 row, while at
                // 200x200 they give 2 columns and (3 + 1) / 2 = 2 rows.
                int columns = w > h * 1.5f ? shown : 2;
                int rows = (shown + columns - 1) / columns;
                float cellW = w / columns;
                float cellH = h / rows;
                for (int n = 0; n < shown; n++) {
                    float cx = cellW * (n % columns) + cellW / 2f;
                    float cy = cellH * (n / columns) + cellH * 0.42f;
                    float radius = Math.min(cellW, cellH) * 0.3f;
                    // The stored name is used as a time zone ID; TimeZone.getTimeZone falls back
                    // to GMT for an ID it does not recognise.
                    Calendar zone = Calendar.getInstance(TimeZone.getTimeZone(zones.get(n).name));
                    drawHands(canvas, paint, cx, cy, radius, zone, Color.BLACK, Color.parseColor("#fe7f00"));
                }
                return;
            }
            case 2: {
                if (widget.itemWidgetCountdown == null) return;
                // Remaining whole seconds, held at 0 once the target time has passed. E.g. 90061 s
                // left shows 1 large, then 01:01:01.
                long left = Math.max(0L, widget.itemWidgetCountdown.time - now.getTimeInMillis()) / 1000L;
                paint.setColor(widget.colorText);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                paint.setTextSize(Math.min(w, h) * 0.26f);
                canvas.drawText(String.valueOf(left / 86400L), w / 2f, h * 0.56f, paint);
                paint.setTextSize(Math.min(w, h) * 0.1f);
                // Hours wrap at 24 because whole days are already shown in the large number above.
                canvas.drawText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600L % 24, left / 60L % 60, left % 60),
                        w / 2f, h * 0.74f, paint);
                return;
            }
            case 3: {
                float radius = Math.min(w, h) * 0.36f;
                // A colorOther of 0 counts as unset and uses the fixed second-hand colour.
                int second = widget.colorOther == 0 ? Color.parseColor("#fe7f00") : widget.colorOther;
                drawHands(canvas, paint, w / 2f, h / 2f, radius, now, widget.colorText, second);
                return;
            }
            case 9: {
                paint.setColor(widget.colorText);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                // Without settings the clock uses 24-hour time. In 12-hour mode Calendar.HOUR's 0
                // is shown as 12.
                boolean h24 = setting == null || setting.time24;
                String time = String.format(Locale.US, "%02d:%02d",
                        h24 ? now.get(Calendar.HOUR_OF_DAY) : (now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR)),
                        now.get(Calendar.MINUTE));
                paint.setTextSize(Math.min(w * 0.3f, h * 0.42f));
                canvas.drawText(time, w / 2f, h * 0.55f, paint);
                paint.setTypeface(font(context, widget.font1, Typeface.DEFAULT));
                paint.setTextSize(Math.min(w, h) * 0.09f);
                canvas.drawText(dateLine(context, now), w / 2f, h * 0.75f, paint);
                return;
            }
            // Other types have no moving parts, so their picture from k is left unchanged.
            default:
        }
    }

    /** The picture of a widget: its background and what changes at most once a minute. */
    public static void k(Context context, ItemHome item, Canvas canvas, Paint paint, Rect bounds, RectF oval) {
        ItemMyWidget widget = item.itemMyWidget;
        // k lays out on the full canvas size, unlike i which uses the clip.
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        if (w <= 0 || h <= 0) return;
        // The background goes first because every other element is drawn over it.
        drawBackground(context, canvas, paint, widget, w, h);
        Calendar now = Calendar.getInstance();
        // Sizes scale with the shorter side so the layout keeps its proportions in any widget
        // shape.
        float unit = Math.min(w, h);
        // Style and align are reset because the paint is shared and may still hold stroke or
        // centre settings from an earlier draw.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        switch (widget.type) {
            case 1: {
                // Dials and labels use the same grid as case 1 in i, which adds the hands later.
                ArrayList<ItemTimeShow> zones = widget.itemWidgetClock == null ? null : widget.itemWidgetClock.timeShows;
                if (zones == null || zones.isEmpty()) return;
                int shown = Math.min(zones.size(), 4);
                int columns = w > h * 1.5f ? shown : 2;
                int rows = (shown + columns - 1) / columns;
                float cellW = w / columns;
                float cellH = h / rows;
                paint.setTextAlign(Paint.Align.CENTER);
                for (int n = 0; n < shown; n++) {
                    float cx = cellW * (n % columns) + cellW / 2f;
                    float cy = cellH * (n / columns) + cellH * 0.42f;
                    float radius = Math.min(cellW, cellH) * 0.3f;
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cx, cy, radius, paint);
                    // A text colour of 0 counts as unset and draws white.
                    paint.setColor(widget.colorText == 0 ? Color.WHITE : widget.colorText);
                    paint.setTextSize(Math.min(cellW, cellH) * 0.13f);
                    ItemTimeShow zone = zones.get(n);
                    // The label sits under the dial, using the short name when there is one and
                    // the zone name otherwise.
                    canvas.drawText(zone.shortname == null ? zone.name : zone.shortname, cx, cy + radius + paint.getTextSize() * 1.2f, paint);
                }
                return;
            }
            case 2:
            case 4: {
                // Countdown and day counter share this layout: a title, a number for the day
                // counter only, and the date line. The countdown's number is drawn by i because it
                // changes every second.
                boolean countdown = widget.type == 2;
                String title = countdown ? (widget.itemWidgetCountdown == null ? null : widget.itemWidgetCountdown.content)
                        : (widget.itemWidgetDayCounter == null ? null : widget.itemWidgetDayCounter.content);
                // Without a title the widget's saved label is shown, or nothing when there is
                // none.
                if (title == null || title.isEmpty()) title = item.itemAppSave == null ? "" : item.itemAppSave.label;
                paint.setColor(widget.colorText);
                paint.setTypeface(font(context, widget.font1, Typeface.DEFAULT_BOLD));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(unit * 0.1f);
                canvas.drawText(title, w / 2f, h * 0.22f, paint);
                if (!countdown && widget.itemWidgetDayCounter != null) {
                    // Whole days since the start date, held at 0 for a start in the future; e.g.
                    // 36 hours ago counts as 1.
                    long days = Math.max(0L, now.getTimeInMillis() - widget.itemWidgetDayCounter.time) / 86400000L;
                    paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                    paint.setTextSize(unit * 0.3f);
                    canvas.drawText(String.valueOf(days), w / 2f, h * 0.62f, paint);
                }
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(unit * 0.08f);
                // Without the matching item the time is 0 ms, so the date line shows that instant
                // in the local time zone.
                long time = countdown ? (widget.itemWidgetCountdown == null ? 0 : widget.itemWidgetCountdown.time)
                        : (widget.itemWidgetDayCounter == null ? 0 : widget.itemWidgetDayCounter.time);
                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(time);
                canvas.drawText(dateLine(context, date), w / 2f, h * 0.88f, paint);
                return;
            }
            case 3: {
                // The numerals sit on a circle at 0.8 of this radius, inside the optional ring.
                float radius = unit * 0.42f;
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.colorText);
                paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                paint.setTextSize(unit * 0.11f);
                if (widget.itemWidgetAnalog != null && widget.itemWidgetAnalog.circle) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(unit / 90f);
                    canvas.drawCircle(w / 2f, h / 2f, radius, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                for (int n = 1; n <= 12; n++) {
                    // n * 30 - 90 puts 12 at the top (270°: cos 0, sin -1) and 3 at the right
                    // (0°), going clockwise because canvas y grows downward.
                    double angle = Math.toRadians(n * 30 - 90);
                    float x = (float) (w / 2f + Math.cos(angle) * radius * 0.8f);
                    // Moving the baseline down by a third of the text size roughly centres each
                    // digit on its point.
                    float y = (float) (h / 2f + Math.sin(angle) * radius * 0.8f) + paint.getTextSize() / 3f;
                    canvas.drawText(String.valueOf(n), x, y, paint);
                }
                return;
            }
            case 5:
                drawCalendar(context, canvas, paint, widget, now, w, h);
                return;
            case 7: {
                // With a null receiver this only returns the last sticky battery broadcast and
                // registers nothing.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Level is scaled to a percentage, e.g. 45 of 50 gives 90; missing data or a bad
                // scale gives 0.
                int percent = level < 0 || scale <= 0 ? 0 : level * 100 / scale;
                float radius = unit * 0.3f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit * 0.07f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(Color.parseColor("#DDDDDD"));
                oval.set(w / 2f - radius, h * 0.42f - radius, w / 2f + radius, h * 0.42f + radius);
                // A full track circle first, then the charge arc starting at -90° (the top) and
                // sweeping percent * 3.6 degrees, e.g. 90% covers 324°. At 20% or below the arc
                // takes a second colour.
                canvas.drawArc(oval, 0, 360, false, paint);
                paint.setColor(percent <= 20 ? Color.parseColor("#FF3B30") : Color.parseColor("#34C759"));
                canvas.drawArc(oval, -90, percent * 3.6f, false, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(widget.colorText);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                paint.setTextSize(unit * 0.14f);
                canvas.drawText(percent + "%", w / 2f, h * 0.42f + paint.getTextSize() / 3f, paint);
                paint.setTextSize(unit * 0.1f);
                canvas.drawText(item.itemAppSave == null ? "" : item.itemAppSave.label, w / 2f, h * 0.9f, paint);
                return;
            }
            case 8: {
                paint.setColor(Color.WHITE);
                // The weather text is drawn in white over the condition gradient that
                // drawBackground painted.
                drawWeather(context, canvas, paint, item, unit, h);
                return;
            }
            case 10: {
                ArrayList<ItemContact> contacts = widget.itemWidgetContact == null ? null : widget.itemWidgetContact.arrContact;
                if (contacts == null) return;
                // A wide widget gets 4 columns and a tall one 4 rows, otherwise 2 each, so at most
                // 8 contacts fit; further contacts are not drawn.
                int columns = w > h * 1.5f ? 4 : 2;
                int rows = h > w * 1.5f ? 4 : 2;
                float cellW = w / columns;
                float cellH = h / rows;
                paint.setTextAlign(Paint.Align.CENTER);
                for (int n = 0; n < Math.min(contacts.size(), columns * rows); n++) {
                    float cx = cellW * (n % columns) + cellW / 2f;
                    float cy = cellH * (n / columns) + cellH * 0.42f;
                    float radius = Math.min(cellW, cellH) * 0.3f;
                    String name = contacts.get(n).getName() == null ? "" : contacts.get(n).getName();
                    paint.setColor(Color.parseColor("#A5ABB6"));
                    canvas.drawCircle(cx, cy, radius, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    paint.setTextSize(radius * 0.8f);
                    // Each circle shows the first letter in upper case, or nothing for an empty
                    // name.
                    canvas.drawText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(), cx, cy + radius * 0.28f, paint);
                    paint.setColor(widget.colorText == 0 ? Color.BLACK : widget.colorText);
                    paint.setTypeface(Typeface.DEFAULT);
                    paint.setTextSize(Math.min(cellW, cellH) * 0.12f);
                    canvas.drawText(name, cx, cy + radius + paint.getTextSize() * 1.2f, paint);
                }
                return;
            }
            case 11: {
                paint.setColor(widget.colorText == 0 ? Color.WHITE : widget.colorText);
                // Styles 3 to 8 show the saved weather, which the home refreshes for them.
                if (widget.style >= 3 && widget.style <= 8) {
                    drawWeather(context, canvas, paint, item, unit, h);
                    return;
                }
                paint.setTypeface(font(context, widget.font, Typeface.DEFAULT_BOLD));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(unit * 0.28f);
                // This time is 24-hour whatever the setting, unlike the colour clock of type 9.
                canvas.drawText(String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)),
                        w / 2f, h * 0.52f, paint);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(unit * 0.09f);
                canvas.drawText(dateLine(context, now), w / 2f, h * 0.72f, paint);
                return;
            }
            default:
        }
    }

    /** City, temperature, condition and the day's high and low of the saved weather, in the paint's colour. */
    private static void drawWeather(Context context, Canvas canvas, Paint paint, ItemHome item, float unit, float h) {
        // Text is left-aligned from a margin of a tenth of unit: both callers reach here with LEFT
        // still set from the start of k. Vertical positions are fractions of the full height.
        ItemWeather weather = PrefsHelper.getWeather(context);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float x = unit * 0.1f;
        paint.setTextSize(unit * 0.1f);
        // Without a saved forecast only the widget's label is shown.
        if (weather == null || weather.getCurrent() == null) {
            canvas.drawText(item.itemAppSave == null ? "" : item.itemAppSave.label, x, h * 0.2f, paint);
            return;
        }
        canvas.drawText(weather.getName() == null ? "" : weather.getName(), x, h * 0.2f, paint);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(unit * 0.3f);
        canvas.drawText(K(context, weather.getCurrent().getTemp()), x, h * 0.52f, paint);
        paint.setTextSize(unit * 0.085f);
        List<Weather> conditions = weather.getCurrent().getWeather();
        if (conditions != null && !conditions.isEmpty() && conditions.get(0).getDescription() != null) {
            canvas.drawText(conditions.get(0).getDescription(), x, h * 0.75f, paint);
        }
        List<Daily> days = weather.getDaily();
        if (days != null && !days.isEmpty() && days.get(0).getTemp() != null) {
            // The first daily entry is taken as today for the high and low.
            canvas.drawText("H:" + K(context, days.get(0).getTemp().getMax()) + "  L:" + K(context, days.get(0).getTemp().getMin()),
                    x, h * 0.88f, paint);
        }
    }

    private static void drawBackground(Context context, Canvas canvas, Paint paint, ItemMyWidget widget, float w, float h) {
        // The image file is decoded on each call; a missing or undecodable file gives null and
        // falls through to the colour fills.
        Bitmap picture = widget.imBg == null || widget.imBg.isEmpty() ? null : BitmapFactory.decodeFile(widget.imBg);
        if (picture != null) {
            // Centre-cropped to the widget.
            float scale = Math.max(w / picture.getWidth(), h / picture.getHeight());
            float pw = picture.getWidth() * scale;
            float ph = picture.getHeight() * scale;
            canvas.drawBitmap(picture, null, new RectF((w - pw) / 2f, (h - ph) / 2f, (w + pw) / 2f, (h + ph) / 2f),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            // The bitmap was created only for this draw, so its memory is released straight away.
            picture.recycle();
            return;
        }
        if (widget.type == 8) {
            ItemWeather weather = PrefsHelper.getWeather(context);
            List<Weather> conditions = weather == null || weather.getCurrent() == null ? null : weather.getCurrent().getWeather();
            Weather condition = conditions == null || conditions.isEmpty() ? null : conditions.get(0);
            // The gradient runs from the bottom (y = h) to the top, so the first colour returned
            // by j lies at the bottom.
            paint.setShader(new LinearGradient(0, h, 0, 0, j(condition), null, Shader.TileMode.CLAMP));
        } else if (widget.color1 == 0 && widget.color2 == 0 && widget.color3 == 0) {
            // No colours set: the world clock sits on dark, the others on light grey.
            paint.setColor(widget.type == 1 ? Color.parseColor("#1C1C1E") : Color.parseColor("#F2F4F4F4"));
        } else {
            // The three colours run diagonally from the top-left corner to the bottom-right.
            paint.setShader(new LinearGradient(0, 0, w, h, new int[]{widget.color1, widget.color2, widget.color3}, null,
                    Shader.TileMode.CLAMP));
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        // Clearing the shader keeps the gradient from colouring the text and shapes that k draws
        // next.
        paint.setShader(null);
    }

    private static void drawCalendar(Context context, Canvas canvas, Paint paint, ItemMyWidget widget, Calendar now, float w, float h) {
        int accent = widget.colorText == 0 ? Color.parseColor("#ea4e3d") : widget.colorText;
        int ink = widget.colorOther == 0 ? Color.BLACK : widget.colorOther;
        // A wide widget shows the date in its left half and the month grid in its right; a square
        // one with style 2 shows only the grid; any other square one shows only the weekday and
        // day number.
        boolean wide = w > h * 1.5f;
        boolean large = !wide && widget.style == 2;
        float gridLeft = 0;
        float gridTop = 0;
        float gridW = w;
        float gridH = h;
        if (!large) {
            // The date is centred in the left quarter when wide, or in the middle otherwise.
            float left = wide ? w / 4f : w / 2f;
            float unit = Math.min(wide ? w / 2f : w, h);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(accent);
            paint.setTextSize(unit * 0.15f);
            canvas.drawText(LauncherUtils.getWeekdayName(now.get(Calendar.DAY_OF_WEEK), context), left, h * 0.26f, paint);
            paint.setColor(ink);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(unit * 0.5f);
            canvas.drawText(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), left, h * 0.75f, paint);
            if (!wide) return;
            gridLeft = w / 2f;
            gridW = w / 2f;
        }
        // Month grid: title, weekday initials, then the days with today marked.
        paint.setTextAlign(Paint.Align.CENTER);
        float cellW = gridW / 7f;
        // Eight rows: the title, the weekday initials and up to six weeks.
        float cellH = gridH / 8f;
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(accent);
        paint.setTextSize(cellH * 0.6f);
        canvas.drawText(LauncherUtils.getFullMonthName(now.get(Calendar.MONTH), context), gridLeft + gridW / 2f, gridTop + cellH * 0.9f, paint);
        Calendar day = (Calendar) now.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Column 0 is Sunday because Calendar.SUNDAY is 1. E.g. a month starting on Wednesday (4)
        // starts in column 3, and its 31st falls in cell 33: week row 4, column 5.
        int firstColumn = day.get(Calendar.DAY_OF_WEEK) - 1;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(cellH * 0.5f);
        for (int n = 0; n < 7; n++) {
            // Weekdays 1 to 7 start from Sunday to match the columns, and only their first letter
            // is drawn.
            String name = LauncherUtils.getWeekdayName(n + 1, context);
            paint.setColor(Color.GRAY);
            canvas.drawText(name.isEmpty() ? "" : name.substring(0, 1), gridLeft + cellW * n + cellW / 2f, gridTop + cellH * 1.9f, paint);
        }
        for (int d = 1; d <= days; d++) {
            int cell = firstColumn + d - 1;
            float cx = gridLeft + cellW * (cell % 7) + cellW / 2f;
            float cy = gridTop + cellH * (2 + cell / 7) + cellH * 0.75f;
            if (d == now.get(Calendar.DAY_OF_MONTH)) {
                paint.setColor(accent);
                // The marker is raised by a third of the text size so it sits behind the digits,
                // not their baseline.
                canvas.drawCircle(cx, cy - paint.getTextSize() / 3f, Math.min(cellW, cellH) * 0.45f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(ink);
            }
            canvas.drawText(String.valueOf(d), cx, cy, paint);
        }
    }

    private static void drawHands(Canvas canvas, Paint paint, float cx, float cy, float radius, Calendar time, int color, int secondColor) {
        // Minute and hour carry their fractions so the hands move between marks, e.g. 3:30:00
        // gives hour 3.5, drawn at 105°. Calendar.HOUR runs from 0 to 11.
        float minute = time.get(Calendar.MINUTE) + time.get(Calendar.SECOND) / 60f;
        float hour = time.get(Calendar.HOUR) + minute / 60f;
        // Milliseconds let the second hand sweep instead of jumping once a second.
        float second = time.get(Calendar.SECOND) + time.get(Calendar.MILLISECOND) / 1000f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(radius / 12f);
        // 30 degrees per hour, and 6 per minute and per second below.
        hand(canvas, paint, cx, cy, hour * 30f, radius * 0.5f);
        paint.setStrokeWidth(radius / 16f);
        hand(canvas, paint, cx, cy, minute * 6f, radius * 0.78f);
        paint.setColor(secondColor);
        paint.setStrokeWidth(radius / 40f);
        hand(canvas, paint, cx, cy, second * 6f, radius * 0.85f);
        paint.setStyle(Paint.Style.FILL);
        // The centre cap takes the second hand's colour.
        canvas.drawCircle(cx, cy, radius / 18f, paint);
    }

    private static void hand(Canvas canvas, Paint paint, float cx, float cy, float degrees, float length) {
        // Subtracting 90 makes 0 degrees point up; with y growing downward the angle then turns
        // clockwise.
        double angle = Math.toRadians(degrees - 90);
        canvas.drawLine(cx, cy, (float) (cx + Math.cos(angle) * length), (float) (cy + Math.sin(angle) * length), paint);
    }

    private static String dateLine(Context context, Calendar date) {
        // Reads as the weekday name, a comma, the day number and the short month name.
        return LauncherUtils.getWeekdayName(date.get(Calendar.DAY_OF_WEEK), context) + ", "
                + date.get(Calendar.DAY_OF_MONTH) + " " + LauncherUtils.getShortMonthName(date.get(Calendar.MONTH), context);
    }

    private static Typeface font(Context context, String name, Typeface fallback) {
        // A missing name uses the fallback without touching the cache.
        if (name == null || name.isEmpty()) return fallback;
        Typeface typeface = FONTS.get(name);
        if (typeface == null) {
            try {
                // Fonts are looked up by name under the assets folder "fonts/"; when loading
                // throws, the fallback is returned and nothing is cached.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                return fallback;
            }
            FONTS.put(name, typeface);
        }
        return typeface;
    }
}
