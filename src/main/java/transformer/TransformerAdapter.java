/*
 * Serves two lists from one class, chosen by constructor. Mode 0 shows 31 selectable icons loaded
 * from app assets, and mode 1 shows hourly forecast cells from a list of Hourly items. data holds
 * the dispatcher or the list. selectedPosition serves as the highlighted index in mode 0 and as a
 * timezone offset in seconds in mode 1. Creation, binding and item count each switch on mode, so
 * holders and data always match the constructor used.
 */
package transformer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ActionDispatcher;

import com.applovin.impl.mediation.u_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.jw1;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Hourly;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import app.home.LauncherUtils;

import weather.view.ForecastItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import forecast.ForecastHolder;

public final class TransformerAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final Object data;
    /**
     * In mode 0, the index of the highlighted icon. In mode 1, the location's offset from GMT in
     * seconds.
     */
    public int selectedPosition;

    public TransformerAdapter(int selectedPosition, ActionDispatcher activity) {
        this.mode = 0;
        this.data = activity;
        this.selectedPosition = selectedPosition;
    }

    /**
     * selectedPosition is left at 0 here, so times show in GMT until an offset is assigned.
     */
    public TransformerAdapter(ArrayList<Hourly> hourList) {
        this.mode = 1;
        this.data = hourList;
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                return new IconHolder(this, u_2.m(parent, R.layout.item_icon_transformer, parent, false));
            default: {
                RelativeLayout viewRoot = new RelativeLayout(parent.getContext());
                ForecastItemView forecastItemView = new ForecastItemView(parent.getContext());
                viewRoot.addView(forecastItemView, -2, -1);
                return new ForecastHolder(viewRoot, forecastItemView);
            }
        }

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                IconHolder iconHolder = (IconHolder) holder;
                final View chooseView = iconHolder.chooseView;
                // Only the selected cell shows its marker; after changing selectedPosition, the
                // affected cells must be rebound to update.
                if (position == selectedPosition) {
                    chooseView.setVisibility(View.VISIBLE);
                } else {
                    chooseView.setVisibility(View.GONE);
                }
                // The asset path comes from the position, e.g. position 7 loads pager/7.png, so
                // assets 0.png through 30.png are expected.
                String link = "file:///android_asset/pager/" + position + ".png";
                Glide.with(iconHolder.iconView.getContext()).load(link)
                        .into(iconHolder.iconView);
                break;
            }
            default: {
                final ForecastItemView f = ((ForecastHolder) holder).forecastView;
                Hourly hourly = (Hourly) ((ArrayList<?>) data).get(position);
                // Read as seconds east of GMT, e.g. 25200 for seven hours ahead.
                int timezoneOffset = selectedPosition;
                // The icon is set only when the entry has at least one weather item; otherwise it
                // is left unchanged.
                if (hourly.getWeather() != null && hourly.getWeather().size() > 0) {
                    Weather weather = (Weather) hourly.getWeather().get(0);
                    float pop = hourly.getPop();
                    f.iconView.setWeather(weather, pop);
                }
                // The first cell is labelled with the now string instead of a clock time.
                if (position == 0) {
                    f.topText.setText(R.string.now);
                } else {
                    Calendar c = Calendar.getInstance();
                    // dt is in seconds and is scaled to milliseconds for Calendar, e.g. dt 3600
                    // becomes 3,600,000 ms.
                    long l = hourly.getDt() * 1000L;
                    c.setTimeInMillis(l);
                    // A GMT zone has no daylight saving of its own, so only the location's offset,
                    // which already includes it, moves the time.
                    TimeZone timeZone = TimeZone.getTimeZone("GMT");
                    // Example: an offset of 25200 becomes a raw offset of 25,200,000 ms, so 03 GMT
                    // is shown as hour 10.
                    timeZone.setRawOffset(timezoneOffset * 1000);
                    c.setTimeZone(timeZone);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(LauncherUtils.formatTwoDigits(c.get(Calendar.HOUR_OF_DAY)));
                    // Entries whose temperature is exactly 111119 get an HH:mm label; all others
                    // show only the two-digit hour.
                    if (hourly.getTemp() == 111119) {
                        stringBuilder.append(":");
                        stringBuilder.append(LauncherUtils.formatTwoDigits(c.get(Calendar.MINUTE)));
                    }
                    f.topText.setText(stringBuilder.toString());
                }
                // Those same 111119 entries show the description of their first weather item, so
                // they need a non-empty weather list. All others show the text jw1.K builds from
                // the temperature.
                if (hourly.getTemp() != 111119) {
                    f.bottomText.setText(jw1.K(f.getContext(), hourly.getTemp()));
                } else {
                    f.bottomText.setText(((Weather) hourly.getWeather().get(0)).getDescription());
                }
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // Mode 0 always has 31 icons, positions 0 to 30.
                return 31;
            default:
                return ((ArrayList<?>) data).size();
        }

    }
}
