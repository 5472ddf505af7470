/*
 * Builds a pressure card with a dimmed header over a PressureGaugeView that fills the rest.
 * setWeatherCurrent compares the current pressure with the first daily entry's pressure. It picks
 * the gauge colours and icon from that comparison and writes both pressures into the gauge. It
 * then clears the cached arc and shader and invalidates, so the next draw uses the new colours.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

public final class PressureView extends WeatherDetailView {

    public final PressureGaugeView gauge;

    public PressureView(Context context) {
        super(context);
        this.addDimmedRow(R.drawable.ic_pressure, R.string.pressure);
        gauge = new PressureGaugeView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        // The bottom margin is a fiftieth of the screen width: 21 px on a 1080 px screen.
        lp.setMargins(0, 0, 0, getResources().getDisplayMetrics().widthPixels / 50);
        this.addView(gauge, lp);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        // The method needs the current block and at least one daily entry. Otherwise the gauge
        // keeps its earlier values and is not redrawn.
        if (itemWeather == null || itemWeather.getCurrent() == null
                || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0) return;
        int pressureForecast = ((Daily) itemWeather.getDaily().get(0)).getPressure();
        int pressureCurrent = itemWeather.getCurrent().getPressure();
        gauge.currentPressure = pressureCurrent;
        gauge.comparePressure = pressureForecast;

        if (pressureForecast == pressureCurrent) {
            // These three colours are the gauge's gradient stops. A value of 0 is fully
            // transparent, so equal pressures show only a bright middle band.
            gauge.colors = new int[]{
                    0,
                    Color.parseColor("#90ffffff"),
                    0};
            gauge.icon = BitmapFactory.decodeResource(gauge.getResources(), R.drawable.ic_equal);
        } else if (pressureForecast > pressureCurrent) {
            // Here the bright colour sits at the start of the gradient and fades towards
            // transparent.
            gauge.colors = new int[]{
                    Color.parseColor("#90ffffff"),
                    Color.parseColor("#30ffffff"),
                    0};
            gauge.icon = BitmapFactory.decodeResource(gauge.getResources(), R.drawable.ic_down_pressure);
        } else {
            // The order is mirrored: the gradient starts transparent and ends on the bright
            // colour.
            gauge.colors = new int[]{
                    0,
                    Color.parseColor("#30ffffff"),
                    Color.parseColor("#90ffffff")};
            gauge.icon = BitmapFactory.decodeResource(gauge.getResources(), R.drawable.ic_up_pressure);
        }
        // Clears the arc path and the shader so the next draw builds them for the new comparison.
        gauge.arcPath.reset();
        gauge.shader = null;
        gauge.invalidate();
    }
}
