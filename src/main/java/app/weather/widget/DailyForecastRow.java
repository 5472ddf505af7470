/*
 * Lays out one forecast day horizontally: day name, condition icon, low temperature, a weighted
 * temperature bar and high temperature. bind fills the texts from a Daily entry. It then pushes
 * the week's range, the clamped current temperature and the gradient colors into the
 * TemperatureGraphView and invalidates it so it redraws. A current temperature below 1000 marks
 * the row as today, and anything higher stands for no reading.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jw1;
import com.ironsource.sdk.mediation.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import java.util.ArrayList;
import java.util.Calendar;

import app.home.LauncherUtils;
import text.AutoSizeTextView;
import weather.view.TemperatureGraphView;
import weather.view.WeatherIconView;
import shortcut.LabelIndex;

public final class DailyForecastRow extends LinearLayout {

    public final AutoSizeTextView lowTemp;
    public final WeatherIconView conditionIcon;
    public final AutoSizeTextView dayLabel;
    public final AutoSizeTextView highTemp;
    public final TemperatureGraphView tempBar;

    public DailyForecastRow(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Side padding is 4% of screen width, for example 43 px on a 1080 px screen.
        int paddingHorizontal = width / 25;
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

        dayLabel = new AutoSizeTextView(context);
        dayLabel.applyTextStyle(4.4f, 0f, 400);
        dayLabel.setSingleLine();
        // A width of 0 with weights of 2.4 here and 3 for the bar splits the space left after the
        // fixed-width icon and the wrap-content temperatures in a 2.4 : 3 ratio.
        addView(dayLabel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.4f));

        conditionIcon = new WeatherIconView(context);
        addView(conditionIcon, new LinearLayout.LayoutParams(width * 10 / 100, LayoutParams.MATCH_PARENT));

        lowTemp = new AutoSizeTextView(context);
        lowTemp.applyTextStyle(4.4f, 0f, 400);

        addView(lowTemp, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tempBar = new TemperatureGraphView(context);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f);
        barLp.setMargins(width / 30, 0, width / 30, 0);
        addView(tempBar, barLp);

        highTemp = new AutoSizeTextView(context);
        highTemp.applyTextStyle(4.4f, 0f, 400);

        addView(highTemp, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public final void bind(float currentTemp, float minTemp, float maxTemp, Daily daily, ArrayList<LabelIndex> labels) {

        // Only today's row receives a real current temperature
        if (currentTemp < 1000) {
            dayLabel.setText(R.string.today);
        } else {
            Calendar calendar = Calendar.getInstance();
            // dt is in seconds, so it is scaled to milliseconds, and the weekday is taken in the
            // device's default time zone.
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            dayLabel.setText(LauncherUtils.getShortDayName(calendar.get(Calendar.DAY_OF_WEEK), getContext()));
        }
        // Only the first weather entry is shown; with no entries the icon keeps whatever it showed
        // before.
        if (daily.getWeather() != null && daily.getWeather().size() > 0) {
            Weather weather = daily.getWeather().get(0);
            float pop = daily.getPop();
            conditionIcon.setWeather(weather, pop);
        }
        if (daily.getTemp() != null) {
            // With no temp object both temperature texts keep their previous values.
            String minTemperature = jw1.K(getContext(), daily.getTemp().getMin());
            lowTemp.setText(minTemperature);

            String maxTemperature = jw1.K(getContext(), daily.getTemp().getMax());
            highTemp.setText(maxTemperature);
        }

        tempBar.daily = daily;
        tempBar.minTemp = minTemp;
        tempBar.maxTemp = maxTemp;
        tempBar.hasCurrent = currentTemp < 1000;
        tempBar.currentTemp = currentTemp;
        // The marker is clamped into the week's range, so the 10000f sentinel of a later row with
        // maxTemp 24 becomes 24. hasCurrent was set from the raw value and stays false.
        if (currentTemp < minTemp) {
            tempBar.currentTemp = minTemp;
        } else if (currentTemp > maxTemp) {
            tempBar.currentTemp = maxTemp;
        }

        // An empty label list leaves the bar's previous gradientColors untouched. Otherwise each
        // label is parsed with Color.parseColor, which throws IllegalArgumentException on a string
        // it cannot parse.
        if (labels.size() > 0) {
            tempBar.gradientColors = new int[labels.size()];
            for (int i = 0; i < labels.size(); i++) {
                tempBar.gradientColors[i] = Color.parseColor(labels.get(i).label);
            }
        }
        tempBar.invalidate();
    }
}
