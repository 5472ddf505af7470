package app.weather.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

/**
 * Wind card: the compass dial turned to the wind direction, with the speed in km/h (the data
 * comes in m/s).
 */
public final class UvIndexView extends WeatherDetailView {

    public final WindCompassView compass;

    public UvIndexView(Context context) {
        super(context);
        addDimmedRow(R.drawable.ic_wind, R.string.wind);
        int width = getResources().getDisplayMetrics().widthPixels;
        compass = new WindCompassView(context);
        // A square dial as tall as the space under the header row.
        int size = width * 30 / 100;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, width / 50, 0, width / 50);
        addView(compass, lp);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        if (itemWeather == null || itemWeather.getCurrent() == null) return;
        compass.unit = 0;
        compass.speedValue = Math.round(itemWeather.getCurrent().getWindSpeed() * 3.6f);
        compass.rotation = itemWeather.getCurrent().getWindDeg();
        compass.invalidate();
    }
}
