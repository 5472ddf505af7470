/*
 * Builds a vertical card with a header row and eight divider-plus-row pairs, then fills those rows
 * from a forecast. setWeatherCurrent first scans all daily entries for the lowest minimum and the
 * highest maximum. It then narrows the shared gradient stop list to that range. Every row gets the
 * same range and stops, so their bars share one scale. Only the first row receives the current
 * temperature, and the rest get a large sentinel that the row treats as absent.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.util.ArrayList;

import app.home.LauncherUtils;
import shortcut.LabelIndex;

public final class DailyForecastList extends WeatherDetailView {

    public final DailyForecastRow[] dayRows;

    public DailyForecastList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        addIconRow(0.664f, R.drawable.ic_10_day, R.string.forecast_days);
        // Row height is 13% of screen width, so a 1080 px screen gives 140 px rows; the dividers
        // are 2 px tall with 4% side margins.
        int paddingTopBottom = width * 13 / 100;
        dayRows = new DailyForecastRow[8];
        for (int i = 0; i < dayRows.length; i++) {
            View div = new View(getContext());
            div.setBackgroundColor(Color.parseColor("#3affffff"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 2);
            lp.setMargins(width * 4 / 100, 0, width * 4 / 100, 0);
            addView(div, lp);
            DailyForecastRow row = new DailyForecastRow(context);
            dayRows[i] = row;
            addView(row, ViewGroup.LayoutParams.MATCH_PARENT, paddingTopBottom);
        }
    }

    @Override
    public void setWeatherCurrent(ItemWeather weatherCurrent) {
        if (weatherCurrent == null || weatherCurrent.getDaily() == null || weatherCurrent.getDaily().size() == 0)
            return;
        // Both bounds start outside any real reading, so the first day with a temp object replaces
        // them; days without one are skipped.
        float minTemp = 1000;
        float maxTemp = -1000;

        for (Daily daily : weatherCurrent.getDaily()) {
            if (daily.getTemp() != null) {
                if (minTemp > daily.getTemp().getMin()) {
                    minTemp = daily.getTemp().getMin();
                }
                if (maxTemp < daily.getTemp().getMax()) {
                    maxTemp = daily.getTemp().getMax();
                }
            }
        }
        // Keep only the gradient stops that cover the week's temperature range
        ArrayList<LabelIndex> mGradients = new ArrayList<>();
        ArrayList<LabelIndex> labels = LauncherUtils.createGradientColors();
        // minPosition ends at the first stop whose index reaches minTemp. maxPosition walks down
        // from size, one step per top stop above maxTemp, and halts at minPosition + 2. For
        // example, with stops at -10, 0, 10, 20 and 30 and a week from 5 to 18, minPosition is 2
        // and maxPosition drops from 5 to 4 and stops, keeping 10, 20 and 30.
        int minPosition = 0, maxPosition = labels.size();
        for (LabelIndex labelIndex : labels) {
            if (labelIndex.index >= minTemp) {
                break;
            }
            minPosition++;
        }
        for (int j = labels.size() - 1; j >= 0; j--) {
            if (labels.get(j).index <= maxTemp) {
                break;
            }
            maxPosition--;
            if (maxPosition == (minPosition + 2)) break;
        }
        // Both bounds are inclusive, and a maxPosition still equal to size means no upper cut was
        // made.
        for (int i = 0; i < labels.size(); i++) {
            if (i < minPosition || i > maxPosition) continue;
            mGradients.add(labels.get(i));
        }
        for (int i = 0; i < weatherCurrent.getDaily().size(); i++) {
            // 10000f is above the row's 1000 threshold, so the later rows show weekday names and
            // no current marker.
            if (i == 0) {
                dayRows[i].bind(weatherCurrent.getCurrent().getTemp(), minTemp, maxTemp, weatherCurrent.getDaily().get(i), mGradients);
            } else {
                dayRows[i].bind(10000f, minTemp, maxTemp, weatherCurrent.getDaily().get(i), mGradients);
            }
        }
    }
}
