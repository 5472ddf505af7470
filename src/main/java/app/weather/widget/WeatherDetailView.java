/*
 * Provides the base card for the weather details: a vertical LinearLayout with a translucent dark
 * rounded background sized from the screen width. Subclasses call addIconRow or addDimmedRow first
 * in their constructors to build a header, then add their own content below it. Each subclass
 * implements setWeatherCurrent to fill its views from an ItemWeather.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import app.home.LauncherUtils;
import text.AutoSizeTextView;

public abstract class WeatherDetailView extends LinearLayout {
    public WeatherDetailView(Context paramContext) {
        super(paramContext);
        this.setOrientation(LinearLayout.VERTICAL);
        int transparent = Color.parseColor("#20000000");
        // The corner radius is 17% of the screen width, so a 1080 px screen gives 183.6 px.
        this.setBackground(LauncherUtils.createRoundedDrawable(17 * getResources().getDisplayMetrics().widthPixels / 100f, transparent));
    }

    /**
     * Appends a horizontal icon-and-label row and returns the label so the caller can change its
     * text later. An alpha of 0 acts as a flag: the icon stays opaque and the label is white. Any
     * other alpha dims the icon and uses the translucent label colour. The icon is a square of
     * width / 30, which is 36 px on a 1080 px screen.
     */
    public final AutoSizeTextView addIconRow(float alpha, int icon, int text) {
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w * 3 / 100;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Unlike addDimmedRow, this row keeps bottom padding, so the content below it starts
        // lower.
        layout.setPadding(w * 4 / 100, m, m, m);
        this.addView(layout, -1, -2);
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(icon);
        if (alpha != 0) {
            iv.setAlpha(alpha);
        }
        int s = w / 30;
        layout.addView(iv, s, s);
        AutoSizeTextView tv = new AutoSizeTextView(getContext());
        tv.applyTextStyle(3.4f, 0, 400);
        if (alpha == 0) {
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(Color.parseColor("#aaffffff"));
        }
        tv.setText(text);
        tv.setPadding(m / 2, 0, m, 0);
        layout.addView(tv, -1, -2);
        return tv;
    }

    /**
     * Builds the same row as addIconRow, but with the icon fixed at 0.664 alpha, a dimmed label,
     * no bottom padding, and no label handed back.
     */
    public final void addDimmedRow(int icon, int text) {
        int w = getResources().getDisplayMetrics().widthPixels;
        int m = w * 3 / 100;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(w * 4 / 100, m, m, 0);
        this.addView(layout, -1, -2);
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(icon);
        iv.setAlpha(0.664f);
        int s = w / 30;
        layout.addView(iv, s, s);
        AutoSizeTextView tv = new AutoSizeTextView(getContext());
        tv.applyTextStyle(3.4f, 0, 400);
        tv.setTextColor(Color.parseColor("#aaffffff"));
        tv.setText(text);
        tv.setPadding(m / 2, 0, m, 0);
        layout.addView(tv, -1, -2);
    }

    /**
     * Receives new weather data. The subclasses here either return early on missing parts and keep
     * their old content, or, like AlertsView, hide themselves.
     */
    public abstract void setWeatherCurrent(ItemWeather weather);
}
