/*
 * Builds a sunrise and sunset card: a header icon and label, the large time of the next event, a
 * DayCurveView filling the middle, and a one-line time for the event after it. setWeatherCurrent
 * needs at least two daily entries. It passes the timezone offset to the curve, marks the curve
 * ready and asks it to build. It then picks the next event from today's and tomorrow's sun times
 * and formats both in the location's zone.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.Calendar;
import java.util.TimeZone;

import app.home.LauncherUtils;
import text.AutoSizeTextView;

public final class SunTimesView extends WeatherDetailView {

    public final DayCurveView sunCurve;
    public final AutoSizeTextView eventLabel;
    public final AutoSizeTextView eventTime;
    public final AutoSizeTextView extraTime;
    public final ImageView icon;

    public SunTimesView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w * 3 / 100;
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(w * 4 / 100, m, m, 0);
        this.addView(header, -1, -2);
        icon = new ImageView(getContext());
        icon.setAlpha(0.664f);
        int s = w / 30;
        header.addView(icon, s, s);
        eventLabel = new AutoSizeTextView(getContext());
        eventLabel.applyTextStyle(3.4f, 0, 400);
        eventLabel.setTextColor(Color.parseColor("#aaffffff"));
        eventLabel.setPadding(m / 2, 0, m, 0);
        header.addView(eventLabel, -1, -2);
        int p = w / 25;
        eventTime = new AutoSizeTextView(context);
        eventTime.applyTextStyle(8.5f, 0, 400);
        eventTime.setPadding(p, w / 150, p, 0);
        this.addView(eventTime, -2, -2);
        sunCurve = new DayCurveView(context);
        this.addView(sunCurve, new LinearLayout.LayoutParams(-1, 0, 1));
        extraTime = new AutoSizeTextView(context);
        extraTime.setSingleLine();
        extraTime.applyTextStyle(3.4f, 0, 400);
        LinearLayout.LayoutParams fivep = new LinearLayout.LayoutParams(-2, -2);
        fivep.setMargins(p, 0, p, w / 33);
        this.addView(extraTime, fivep);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        if (itemWeather == null || itemWeather.getDaily() == null
                || itemWeather.getDaily().size() <= 1) return;
        // getTimezoneOffset is multiplied by 1000 because TimeZone.setRawOffset takes
        // milliseconds.
        sunCurve.rawOffset = itemWeather.getTimezoneOffset() * 1000;
        // ready must be true before buildCurve, which otherwise returns. If the curve has no
        // height yet, its onLayout builds it later.
        sunCurve.ready = true;
        sunCurve.buildCurve();
        // Seconds since the epoch, the same unit used for the daily sunrise and sunset values.
        long current = System.currentTimeMillis() / 1000L;
        long sunrise = ((Daily) itemWeather.getDaily().get(0)).getSunrise();
        long sunset = ((Daily) itemWeather.getDaily().get(0)).getSunset();
        int icon = R.drawable.ic_sunrise;
        int name1 = R.string.sunrise;
        int name2 = R.string.sunset;
        // Show the next upcoming event: today's sunset during the day, otherwise the coming sunrise
        if (current > sunset) {
            // After today's sunset both values move to tomorrow, so the large time is tomorrow's
            // sunrise and the bottom line is tomorrow's sunset.
            sunrise = ((Daily) itemWeather.getDaily().get(1)).getSunrise();
            sunset = ((Daily) itemWeather.getDaily().get(1)).getSunset();
        } else if (current > sunrise) {
            // During the day the variables are reused: sunrise now holds today's sunset for the
            // large text, and sunset holds tomorrow's sunrise for the bottom line. Before today's
            // sunrise the defaults stay.
            sunrise = sunset;
            sunset = ((Daily) itemWeather.getDaily().get(1)).getSunrise();
            icon = R.drawable.ic_sunset;
            name1 = R.string.sunset;
            name2 = R.string.sunrise;
        }
        this.icon.setImageResource(icon);
        String data = getContext().getString(name1).toUpperCase();
        eventLabel.setText(data);
        Calendar c = Calendar.getInstance();
        // Seconds become milliseconds, and the GMT zone shifted by the location's offset makes
        // HOUR_OF_DAY local. Example: 05:30 UTC with an offset of 3600 shows 06:30.
        c.setTimeInMillis(sunrise * 1000L);
        TimeZone tz = TimeZone.getTimeZone("GMT");
        tz.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
        c.setTimeZone(tz);
        String value = LauncherUtils.formatTwoDigits(c.get(Calendar.HOUR_OF_DAY)) + ":" + LauncherUtils.formatTwoDigits(c.get(Calendar.MINUTE));
        eventTime.setText(value);
        // The same Calendar and zone are reused for the second event's time.
        c.setTimeInMillis(sunset * 1000L);
        value = getContext().getString(name2) + ":\n" + c.get(Calendar.HOUR_OF_DAY) + ":" + LauncherUtils.formatTwoDigits(c.get(Calendar.MINUTE));
        extraTime.setText(value);
    }
}
