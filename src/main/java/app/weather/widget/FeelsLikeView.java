/*
 * Builds a feels-like card: a dimmed header, a large temperature, and a weighted spacer that
 * pushes a remark of up to three lines to the bottom. setWeatherCurrent shows the feels-like value
 * formatted through jw1.K. It picks the remark by comparing the rounded actual temperature with
 * the rounded feels-like temperature.
 */
package app.weather.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jw1;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import text.AutoSizeTextView;

public final class FeelsLikeView extends WeatherDetailView {

    public final AutoSizeTextView temperature;
    public final AutoSizeTextView feelsLabel;

    public FeelsLikeView(Context context) {
        super(context);
        this.addDimmedRow(R.drawable.ic_temp, R.string.feel);
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w / 25;
        temperature = new AutoSizeTextView(context);
        temperature.applyTextStyle(8.5f, 0, 400);
        temperature.setPadding(m, w / 150, m, 0);
        this.addView(temperature, -2, -2);
        View v = new View(context);
        // Height 0 with weight 1 lets this empty view take all leftover height, which keeps the
        // remark at the bottom of the card.
        this.addView(v, new LinearLayout.LayoutParams(-1, 0, 1));
        feelsLabel = new AutoSizeTextView(context);
        feelsLabel.setMaxLines(3);
        feelsLabel.applyTextStyle(3.4f, 0, 400);
        LinearLayout.LayoutParams fivep = new LinearLayout.LayoutParams(-2, -2);
        fivep.setMargins(m, 0, m, w / 33);
        this.addView(feelsLabel, fivep);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        // With no weather or no current block the method returns and the texts from the last
        // update stay.
        if (itemWeather == null || itemWeather.getCurrent() == null) return;
        // Both values are rounded before the comparison, so an actual 20.4 and a feels-like 19.6
        // both become 20 and select feel_no.
        int feels = Math.round(itemWeather.getCurrent().getFeelsLike());
        int temp = Math.round(itemWeather.getCurrent().getTemp());
        String data = jw1.K(getContext(), itemWeather.getCurrent().getFeelsLike());
        temperature.setText(data);
        if (feels == temp) {
            feelsLabel.setText(R.string.feel_no);
        } else if (temp > feels) {
            feelsLabel.setText(R.string.feel_hot);
        } else {
            feelsLabel.setText(R.string.feel_cool);
        }
    }
}
