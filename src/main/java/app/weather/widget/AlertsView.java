/*
 * Shows a weather alert card. The constructor builds a white icon-and-title row with a white
 * detail text under it. setWeatherCurrent fills the title from the alert's event and the detail
 * from its description, and hides the whole card when the weather has no alert.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import text.AutoSizeTextView;

public final class AlertsView extends WeatherDetailView {

    public final AutoSizeTextView title;
    public final AutoSizeTextView detail;

    public AlertsView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // An alpha of 0 makes addIconRow leave the icon at full opacity and colour the title white
        // instead of dimmed.
        title = this.addIconRow(0, R.drawable.ic_alerts, R.string.alerts);
        title.applyTextStyle(3.4f, 0, 600);
        detail = new AutoSizeTextView(context);
        int m = w / 25;
        detail.setPadding(m, 0, m, m);
        detail.applyTextStyle(3.2f, 0, 400);
        detail.setTextColor(Color.WHITE);
        this.addView(detail, -1, -2);
    }

    @Override
    public void setWeatherCurrent(ItemWeather weather) {
        // A null event or description keeps whatever text the view already held. Only a missing
        // alert hides the card.
        if (weather.getAlerts() != null) {
            this.setVisibility(VISIBLE);
            if (weather.getAlerts().getEvent() != null) {
                String v = weather.getAlerts().getEvent();
                title.setText(v);
            }
            if (weather.getAlerts().getDescription() != null) {
                String v = weather.getAlerts().getDescription();
                detail.setText(v);
            }
        } else {
            this.setVisibility(GONE);
        }
    }
}
