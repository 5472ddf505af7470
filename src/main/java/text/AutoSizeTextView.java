package text;

import android.content.Context;
import android.graphics.Color;

import com.ralsarix.ilauncher.lite.custom.MyText;

/**
 * Text sized as a percentage of the screen width, with an optional soft shadow.
 */
public class AutoSizeTextView extends MyText {

    public AutoSizeTextView(Context context) {
        super(context);
    }

    // A shadow radius of 0 draws no shadow.
    public final void applyTextStyle(float sizePercent, float shadowRadius, int weight) {
        applyResponsiveStyle(sizePercent, weight);
        if (shadowRadius > 0.0f) {
            setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.parseColor("#40000000"));
        }
    }
}
