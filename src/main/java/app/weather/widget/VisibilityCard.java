/*
 * Shows current visibility as whole kilometres with a descriptive level beneath it. The
 * constructor stacks a dimmed header, the value, a weighted spacer and the level text.
 * setWeatherCurrent reads visibility from the current conditions and picks one of four level
 * strings.
 */
package app.weather.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import text.AutoSizeTextView;

public final class VisibilityCard extends WeatherDetailView {

    public final AutoSizeTextView visibilityValue;
    public final AutoSizeTextView visibilityLevel;

    public VisibilityCard(Context context) {
        super(context);
        addDimmedRow(R.drawable.ic_visibility, R.string.visibility);

        int width = getResources().getDisplayMetrics().widthPixels;
        int padTopBottom = width / 25;
        visibilityValue = new AutoSizeTextView(context);
        visibilityValue.applyTextStyle(8.5f, 0f, 400);
        visibilityValue.setPadding(padTopBottom, width / 150, padTopBottom, 0);
        addView(visibilityValue, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This empty view with weight 1 takes the spare height, which pushes the level text to the
        // bottom of the card.
        addView(new View(context), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        visibilityLevel = new AutoSizeTextView(context);
        visibilityLevel.setMaxLines(3);
        visibilityLevel.applyTextStyle(3.4f, 0f, 400);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(padTopBottom, 0, padTopBottom, width / 33);
        addView(visibilityLevel, lp);
    }

    @Override
    public void setWeatherCurrent(ItemWeather weatherCurrent) {
        if (weatherCurrent == null || weatherCurrent.getCurrent() == null)
            return;
        float v = weatherCurrent.getCurrent().getVisibility();
        // Visibility is treated as metres and rounded to kilometres: 4600 gives 4.6, which rounds
        // to 5.
        int visibilityK = Math.round(v / 1000);
        visibilityValue.setText(visibilityK + " km");
        // Each bound is an inclusive upper limit on the rounded value: up to 3 is low, 4–5 medium,
        // 6–9 high, and 10 or more perfect.
        if (visibilityK <= 3) {
            visibilityLevel.setText(R.string.v_low);
        } else if (visibilityK <= 5) {
            visibilityLevel.setText(R.string.v_medium);
        } else if (visibilityK <= 9) {
            visibilityLevel.setText(R.string.v_high);
        } else {
            visibilityLevel.setText(R.string.v_perfect);
        }
    }
}
