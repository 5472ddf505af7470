package weather.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import app.home.LauncherUtils;
import text.AutoSizeTextView;

/**
 * A custom [LinearLayout] to display a weather icon image and a percentage label.
 */
public final class WeatherIconView extends LinearLayout {
    public final ImageView iconView;
    public final AutoSizeTextView tempView;

    public WeatherIconView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The icon side is 6.3% of the screen width, truncated; for example, 1080 px gives 68 px.
        int size = (int) (getResources().getDisplayMetrics().widthPixels * 6.3f / 100.0f);
        iconView = new ImageView(context);
        addView(iconView, size, size);
        tempView = new AutoSizeTextView(context);
        tempView.applyTextStyle(3.1f, 0.0f, 500);
        tempView.setTextColor(Color.parseColor("#81cffa"));
        tempView.setSingleLine();
        addView(tempView, -2, -2);
    }

    public final void setWeather(Weather weather, float pop) {
        if (weather == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("file:///android_asset/");
        String path = null;
        // Each listed group of ids shares one image; any other id leaves path null for the
        // icon-code lookup below.
        switch (weather.getId()) {
            case 200:
            case 201:
            case 202:
            case 230:
            case 231:
            case 232:
                path = "weather/11dn.png";
                break;
            case 500:
            case 501:
                try {
                    // The icon code is followed by itself minus its first two characters, so "10d"
                    // gives weather/10dd.png. If this throws, path stays null and the icon-code
                    // lookup runs instead.
                    path = "weather/" + weather.getIcon() + weather.getIcon().substring(2) + ".png";
                } catch (Exception ignored) {
                }
                break;
            case 612:
            case 613:
            case 615:
            case 616:
            case 620:
                path = "weather/13dn.png";
                break;
            case 731:
            case 751:
            case 761:
            case 762:
            case 781:
                path = "weather/51d.png";
                break;
        }
        // No image for the condition id: pick one by the icon code
        if (path == null) {
            // Each day and night pair listed maps to the day image; any other code is used
            // directly as the file name, so "01n" gives weather/01n.png.
            switch (weather.getIcon()) {
                case "03d":
                case "03n":
                    path = "weather/03d.png";
                    break;
                case "04d":
                case "04n":
                    path = "weather/04d.png";
                    break;
                case "09d":
                case "09n":
                    path = "weather/09d.png";
                    break;
                case "10d":
                case "10n":
                    path = "weather/10d.png";
                    break;
                case "11d":
                case "11n":
                    path = "weather/11d.png";
                    break;
                case "13d":
                case "13n":
                    path = "weather/13d.png";
                    break;
                case "50d":
                case "50n":
                    path = "weather/50d.png";
                    break;
                default:
                    path = "weather/" + weather.getIcon() + ".png";
                    break;
            }
        }
        sb.append(path);
        Glide.with(getContext()).load(sb.toString()).into(iconView);
        // Integer division groups ids by hundreds, so ids 800 to 899 hide the label. For every
        // other id, pop 0.456 is truncated to 45 before formatting.
        if (weather.getId() / 100 != 8) {
            tempView.setText(" " + LauncherUtils.formatTwoDigits((int) (pop * 100.0f)) + "%");
            tempView.setVisibility(View.VISIBLE);
        } else {
            tempView.setVisibility(View.GONE);
        }
    }
}
