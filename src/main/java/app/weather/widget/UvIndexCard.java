/*
 * Shows the current UV index as a rounded number, a level word and a knob position on
 * UvIndexMeter, plus a sentence about the day's peak. setWeatherCurrent keeps the hourly entries
 * from under an hour ago through the end of today and takes the first one as the current value. It
 * then scans those entries for the highest UV to choose the peak message. The meter's progress is
 * set before invalidate so the redraw uses the new value.
 */
package app.weather.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Hourly;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.home.LauncherUtils;
import text.AutoSizeTextView;

public final class UvIndexCard extends WeatherDetailView {

    public final UvIndexMeter uvMeter;
    public final AutoSizeTextView peakUvText;
    public final AutoSizeTextView uvValue;
    public final AutoSizeTextView uvLevel;

    public UvIndexCard(Context context) {
        super(context);
        addDimmedRow(R.drawable.ic_title_uv, R.string.uv_index);
        int width = getResources().getDisplayMetrics().widthPixels;
        // This inset of 4% of screen width is shared by the padding and margins of every line in
        // the card.
        int padTopBottom = width / 25;
        uvValue = new AutoSizeTextView(context);
        uvValue.applyTextStyle(8.5f, 0f, 400);
        uvValue.setPadding(padTopBottom, width / 150, padTopBottom, 0);
        addView(uvValue, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        uvLevel = new AutoSizeTextView(context);
        uvLevel.applyTextStyle(5f, 0f, 400);
        uvLevel.setPadding(padTopBottom, 0, padTopBottom, 0);
        addView(uvLevel, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        uvMeter = new UvIndexMeter(context);
        // A height of 0 with weight 1 lets the meter take all the height left over by the text
        // lines.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        lp.setMargins(padTopBottom, padTopBottom / 2, padTopBottom, 0);
        addView(uvMeter, lp);

        peakUvText = new AutoSizeTextView(context);
        peakUvText.setMaxLines(3);
        peakUvText.applyTextStyle(3.4f, 0f, 400);
        lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(padTopBottom, 0, padTopBottom, width / 33);
        addView(peakUvText, lp);
    }

    @Override
    public void setWeatherCurrent(ItemWeather weatherCurrent) {
        if (weatherCurrent == null || weatherCurrent.getHourly() == null || weatherCurrent.getHourly().size() == 0)
            return;
        ArrayList<Hourly> hourly = new ArrayList<>();
        // Forecast timestamps are Unix seconds, so the clock in milliseconds is divided by 1000
        // before comparing.
        long currentTime = System.currentTimeMillis() / 1000;
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Keep the entries of today, from the last hour on
        for (Hourly hourly1 : weatherCurrent.getHourly()) {
            boolean isGreatCurrent = hourly1.getDt() >= currentTime;
            long abs = Math.abs(hourly1.getDt() - currentTime);
            calendar.setTimeInMillis(hourly1.getDt() * 1000);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Entries an hour or more in the past, or on a different day of the month in the
            // device's zone, are dropped. With the time at 14:20, an entry at 13:30 (50 minutes
            // back) is kept as the current hour, while 13:00 (80 minutes back) is dropped.
            if ((!isGreatCurrent && abs >= 3600) || day != dayOfMonth) continue;
            hourly.add(hourly1);
        }
        // If nothing qualifies, the first hourly entry is used instead, so the get(0) below always
        // has an element.
        if (hourly.size() == 0) {
            hourly.add(weatherCurrent.getHourly().get(0));
        }
        float uvi = hourly.get(0).getUvi();
        uvMeter.progress = uvi;

        uvMeter.invalidate();
        // The number is rounded but the level uses the raw value: 5.6 shows as 6 yet reads medium,
        // since 5.6 ≤ 5.9.
        int round = Math.round(uvi);
        uvValue.setText(round + "");
        if (uvi <= 2.9f) {
            uvLevel.setText(R.string.low);
        } else if (uvi <= 5.9f) {
            uvLevel.setText(R.string.medium);
        } else if (uvi <= 7.9f) {
            uvLevel.setText(R.string.high);
        } else if (uvi <= 10.9f) {
            uvLevel.setText(R.string.very_high);
        } else {
            uvLevel.setText(R.string.extremely_high);
        }
        // Starting below any UV value means the first entry always sets the peak, and the strict
        // comparison keeps the earliest of equal peaks.
        float maxUv = -10f;
        long maxUvTime = 0;
        int maxUvIndex = 0;
        for (int i = 0; i < hourly.size(); i++) {
            if (maxUv < hourly.get(i).getUvi()) {
                maxUv = hourly.get(i).getUvi();
                maxUvTime = hourly.get(i).getDt();
                maxUvIndex = i;
            }
        }
        if (maxUv <= 2.9f) {
            peakUvText.setText(R.string.all_uv_day);
        } else if (maxUv >= 10.9f) {
            calendar.setTimeInMillis(maxUvTime * 1000);
            peakUvText.setText(getContext().getString(R.string.max_uv_day) + "\n" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + LauncherUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)) + ".");
        } else if (maxUvIndex == hourly.size() - 1 || hourly.size() == 1) {
            calendar.setTimeInMillis(maxUvTime * 1000);
            peakUvText.setText(getContext().getString(R.string.remove_sun_all) + "\n" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + LauncherUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)) + ".");
        } else {
            String text = getContext().getString(R.string.remove_sun) + "\n";
            // The window runs from the hour before the peak (or the peak itself at index 0) to the
            // hour after it. maxUvIndex + 1 is in range here because the peak is not the last
            // entry.
            long maxUvTime1 = maxUvIndex > 0 ? hourly.get(maxUvIndex - 1).getDt() : maxUvTime;
            maxUvTime = hourly.get(maxUvIndex + 1).getDt();
            calendar.setTimeInMillis(maxUvTime1 * 1000);
            // Only this branch sets the calendar to GMT shifted by the location's timezoneOffset
            // in seconds; the earlier branches format in the device's default zone.
            TimeZone timeZone = TimeZone.getTimeZone("GMT");
            timeZone.setRawOffset(weatherCurrent.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            text += (calendar.get(Calendar.HOUR_OF_DAY) + ":" + LauncherUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)) + " - ");
            calendar.setTimeInMillis(maxUvTime * 1000);
            text += (calendar.get(Calendar.HOUR_OF_DAY) + ":" + LauncherUtils.formatTwoDigits(calendar.get(Calendar.MINUTE)) + ".");
            peakUvText.setText(text);
        }
    }
}
