package forecast;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import weather.view.ForecastItemView;

/**
 * Holder of one hourly forecast column: the wrapping layout and the column it holds.
 */
public final class ForecastHolder extends RecyclerView.ViewHolder {
    public final ForecastItemView forecastView;

    public ForecastHolder(RelativeLayout root, ForecastItemView forecastView) {
        super(root);
        this.forecastView = forecastView;
    }
}
