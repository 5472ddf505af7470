/*
 * Builds a vertical label: a white single-line city name above a one-pixel dark divider. The text
 * size and spacing are scaled from the screen width, so the label keeps its proportions on any
 * display.
 */
package app.worldclock;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;

public final class CityLabelView extends LinearLayout {

    public final MyText cityText;

    public CityLabelView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Padding c is 4.5% of screen width. For example, 1080 px gives 48.6, which truncates to
        // 48. It pads the text on all sides and insets the divider from the left.
        int c = (int) (((float) width * 4.5f) / 100f);

        cityText = new MyText(context);
        cityText.setTextColor(Color.WHITE);
        cityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) width * 3.7f) / 100f);
        cityText.setSingleLine();
        cityText.setPadding(c, c, c, c);
        addView(cityText, -1, -2);

        View v = new View(context);
        v.setBackgroundColor(Color.parseColor("#3d3d41"));
        MarginLayoutParams lp = new LayoutParams(-1, 1);
        lp.setMargins(c, 0, 0, 0);
        addView(v, lp);
    }

    public void setTextCity(String textCity) {
        this.cityText.setText(textCity);
    }
}
