/*
 * Vertical, horizontally centered column holding a small top label, a WeatherIconView and a larger
 * bottom label.
 */
package weather.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import text.AutoSizeTextView;

/**
 * A vertical item with a top label, a weather icon view and a bottom label.
 */
public final class ForecastItemView extends LinearLayout {
    public final AutoSizeTextView topText;
    public final WeatherIconView iconView;
    public final AutoSizeTextView bottomText;

    public ForecastItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is 5% of the screen width on every side; for example, a screen 1080 px wide
        // gives 54 px.
        int padding = (getResources().getDisplayMetrics().widthPixels * 5) / 100;
        setPadding(padding, padding, padding, padding);
        topText = new AutoSizeTextView(context);
        topText.applyTextStyle(3.6f, 0.0f, 500);
        addView(topText, -2, -2);
        iconView = new WeatherIconView(context);
        // A height of 0 with weight 1 lets the icon view take the height left between the two
        // wrap-content labels.
        addView(iconView, new LinearLayout.LayoutParams(-2, 0, 1.0f));
        bottomText = new AutoSizeTextView(context);
        bottomText.applyTextStyle(4.1f, 0.0f, 500);
        addView(bottomText, -2, -2);
    }
}
