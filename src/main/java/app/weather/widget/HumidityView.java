/*
 * Builds a humidity card with the same layout as the feels-like card: a dimmed header, a large
 * percentage, a flexible spacer, and a dew-point sentence at the bottom. setWeatherCurrent does
 * nothing when the weather or its current block is null, so the previous text remains.
 */
package app.weather.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jw1;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import text.AutoSizeTextView;

public final class HumidityView extends WeatherDetailView {

    public final AutoSizeTextView humidity;
    public final AutoSizeTextView dewPoint;

    public HumidityView(Context context) {
        super(context);
        this.addDimmedRow(R.drawable.ic_humidity, R.string.humidity);
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w / 25;
        humidity = new AutoSizeTextView(context);
        humidity.applyTextStyle(8.5f, 0, 400);
        humidity.setPadding(m, w / 150, m, 0);
        this.addView(humidity, -2, -2);
        View v = new View(context);
        this.addView(v, new LinearLayout.LayoutParams(-1, 0, 1));
        dewPoint = new AutoSizeTextView(context);
        dewPoint.setMaxLines(3);
        dewPoint.applyTextStyle(3.4f, 0, 400);
        LinearLayout.LayoutParams fivep = new LinearLayout.LayoutParams(-2, -2);
        fivep.setMargins(m, 0, m, w / 33);
        this.addView(dewPoint, fivep);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        if (itemWeather == null || itemWeather.getCurrent() == null) return;
        // The humidity is joined to "%" as returned, with no rounding here.
        String data = itemWeather.getCurrent().getHumidity() + "%";
        humidity.setText(data);
        // The sentence is built inline in English rather than from a string resource. Only the
        // dew-point value is formatted through jw1.K.
        String data1 = "The dew point is\n"
                + jw1.K(getContext(), itemWeather.getCurrent().getDewPoint())
                + " right now.";
        dewPoint.setText(data1);
    }
}
