/*
 * Shows a header, a divider and a horizontal RecyclerView strip of hourly forecast entries.
 * setWeatherCurrent refills hourlyItems with up to 25 hours and slots synthetic sunrise and sunset
 * entries into it by timestamp. It then calls notifyDataSetChanged on the adapter that was
 * constructed with that same list object. A HourlyTouchListener is attached to the strip, with
 * this view and 3 as its arguments.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Hourly;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import java.util.ArrayList;

import listener.HourlyTouchListener;
import transformer.TransformerAdapter;

public final class HourlyForecastView extends WeatherDetailView {

    public static final int DEFAULT_INDEX = 0;
    public final TransformerAdapter adapter;
    public final ArrayList<Hourly> hourlyItems;

    public HourlyForecastView(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        addIconRow(0.664f, R.drawable.ic_clock_weather, R.string.forecast_24);

        View div = new View(context);
        div.setBackgroundColor(Color.parseColor("#3affffff"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        lp.setMargins(width * 4 / 100, 0, 0, 0);
        addView(div, lp);

        hourlyItems = new ArrayList<>();
        // The strip height is 34% of screen width, for example 367 px on a 1080 px screen.
        int paddingTopBottom = width * 34 / 100;
        RecyclerView recyclerView = new RecyclerView(context);
        adapter = new TransformerAdapter(hourlyItems);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, paddingTopBottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOnTouchListener(new HourlyTouchListener(this, 3));
    }

    @Override
    public void setWeatherCurrent(ItemWeather weatherCurrent) {
        // Both lists are required, because the sun times come from daily entries and
        // hourlyItems.get(0) is read below.
        if (weatherCurrent == null || weatherCurrent.getDaily() == null || weatherCurrent.getDaily().size() == 0 || weatherCurrent.getHourly() == null || weatherCurrent.getHourly().size() == 0)
            return;
        // Clearing first stops repeated calls from piling up entries, including earlier sunrise
        // and sunset markers.
        hourlyItems.clear();
        int x = 0;
        for (Hourly hour : weatherCurrent.getHourly()) {
            // The counter is checked after adding, so the loop ends once the 25th entry is in.
            x++;
            hourlyItems.add(hour);
            if (x == 25) break;
        }
        long sunRiseTimestamp = weatherCurrent.getDaily().get(0).getSunrise();
        long sunSetTimestamp = weatherCurrent.getDaily().get(0).getSunset();
        // A sunrise already before the first listed hour is replaced by the next day's, read from
        // a second daily entry when one is present.
        if (sunRiseTimestamp < hourlyItems.get(0).getDt() && weatherCurrent.getDaily().size() > 1) {
            sunRiseTimestamp = weatherCurrent.getDaily().get(1).getSunrise();
        }
        if (sunSetTimestamp < hourlyItems.get(0).getDt() && weatherCurrent.getDaily().size() > 1) {
            sunSetTimestamp = weatherCurrent.getDaily().get(1).getSunset();
        }
        // Insert sunrise and sunset entries at their place in the timeline
        boolean isAddSunRise = true, isAddSunSet = true;
        // Each event goes in front of the first entry whose dt is later than it, and its flag
        // ensures it goes in only once. Because the list grows during the loop, the entry shifted
        // to i+1 is visited next and compared again, but the cleared flag prevents a second
        // insert.
        for (int i = 0; i < hourlyItems.size(); i++) {
            Hourly currentHour = hourlyItems.get(i);
            boolean addedSunRiseHere = false;
            if (isAddSunRise && sunRiseTimestamp < currentHour.getDt()) {
                isAddSunRise = false;
                addedSunRiseHere = true;
                hourlyItems.add(i, new Hourly(sunRiseTimestamp, new Weather("ic_sunrise", getContext().getString(R.string.sunrise)), 111119f));
            }
            if (isAddSunSet && sunSetTimestamp < currentHour.getDt()) {
                isAddSunSet = false;
                // When both events fall before the same hour, sunrise already sits at i. Sunset
                // then goes after it at i+1 when it is not earlier, or in front of it at i when it
                // is, which keeps the list in time order.
                hourlyItems.add(addedSunRiseHere && sunRiseTimestamp <= sunSetTimestamp ? i + 1 : i, new Hourly(sunSetTimestamp, new Weather("ic_sunset", getContext().getString(R.string.sunset)), 111119f));
            }
        }
        // An event later than every listed hour was never inserted, so it is appended at the end.
        if (isAddSunRise) {
            hourlyItems.add(new Hourly(sunRiseTimestamp, new Weather("ic_sunrise", getContext().getString(R.string.sunrise)), 111119f));

        }
        if (isAddSunSet) {
            hourlyItems.add(new Hourly(sunSetTimestamp, new Weather("ic_sunset", getContext().getString(R.string.sunset)), 111119f));
        }
        adapter.selectedPosition = weatherCurrent.getTimezoneOffset();
        adapter.notifyDataSetChanged();
    }

    public void setTouchResult(TouchResult touchResult) {

    }
}
