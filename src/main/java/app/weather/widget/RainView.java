/*
 * Builds a precipitation card: a header with a rain icon and a type label, a large amount, a fixed
 * "last 24h" text that takes the spare height, and a bottom line about the next day.
 * setWeatherCurrent reads daily entry 0 for the amount and entry 1 for the next-day line. For each
 * entry it switches to the snow figure when snow is above zero.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import text.AutoSizeTextView;

public final class RainView extends WeatherDetailView {

    public final AutoSizeTextView amount;
    public final AutoSizeTextView nextDayRain;
    public final AutoSizeTextView typeLabel;

    public RainView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w * 3 / 100;
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // This header repeats the layout of WeatherDetailView.addDimmedRow. It is built inline
        // because that method returns nothing, and the type label must be kept in a field to
        // change later.
        header.setPadding(w * 4 / 100, m, m, 0);
        this.addView(header, -1, -2);
        ImageView iv = new ImageView(getContext());
        iv.setAlpha(0.664f);
        iv.setImageResource(R.drawable.ic_rain);
        int s = w / 30;
        header.addView(iv, s, s);
        typeLabel = new AutoSizeTextView(getContext());
        typeLabel.applyTextStyle(3.4f, 0, 400);
        typeLabel.setTextColor(Color.parseColor("#aaffffff"));
        typeLabel.setPadding(m / 2, 0, m, 0);
        header.addView(typeLabel, -1, -2);
        int p = w / 25;
        amount = new AutoSizeTextView(context);
        amount.applyTextStyle(8.5f, 0, 400);
        amount.setPadding(p, w / 150, p, 0);
        this.addView(amount, -2, -2);
        AutoSizeTextView tv = new AutoSizeTextView(context);
        tv.setText(R.string.last_24h);
        tv.applyTextStyle(5, 0, 400);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(p, 0, p, 0);
        // With height 0 and weight 1 this label absorbs the card's spare height and centres its
        // text vertically within it.
        this.addView(tv, new LinearLayout.LayoutParams(-2, 0, 1));
        nextDayRain = new AutoSizeTextView(context);
        nextDayRain.setMaxLines(3);
        nextDayRain.applyTextStyle(3.4f, 0, 400);
        LinearLayout.LayoutParams fivep = new LinearLayout.LayoutParams(-2, -2);
        fivep.setMargins(p, 0, p, w / 33);
        this.addView(nextDayRain, fivep);
    }

    @Override
    public void setWeatherCurrent(ItemWeather itemWeather) {
        // Without a daily list the method returns and all three texts keep their previous values.
        if (itemWeather == null || itemWeather.getDaily() == null
                || itemWeather.getDaily().size() == 0) return;
        String rain;
        // Snow takes priority. Example: snow 0.4 with rain 3.0 sets the label to snow and shows "0
        // mm", because 0.4 rounds to 0.
        if (((Daily) itemWeather.getDaily().get(0)).getSnow() > 0) {
            typeLabel.setText(R.string.snow);
            rain = Math.round(((Daily) itemWeather.getDaily().get(0)).getSnow()) + " mm";
        } else {
            typeLabel.setText(R.string.rain);
            rain = Math.round(((Daily) itemWeather.getDaily().get(0)).getRain()) + " mm";
        }
        amount.setText(rain);
        // With only one daily entry the method stops after the amount, so the next-day line keeps
        // its previous text.
        if (itemWeather.getDaily().size() <= 1) return;
        // The rain text is built first and replaced when entry 1 has snow. Both versions end with
        // the same content_rain string.
        String data = Math.round(((Daily) itemWeather.getDaily().get(1)).getRain()) + " mm "
                + getContext().getString(R.string.content_rain);
        if (((Daily) itemWeather.getDaily().get(1)).getSnow() > 0) {
            data = Math.round(((Daily) itemWeather.getDaily().get(1)).getSnow()) + " mm "
                    + getContext().getString(R.string.content_rain);
        }
        nextDayRain.setText(data);
    }
}
