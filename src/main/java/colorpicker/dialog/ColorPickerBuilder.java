/*
 * Builds a colour picker dialog in two stages. The constructor makes a vertical container holding
 * a ColorPickerView and sets it as the dialog's view. create then applies the presets, adds the
 * lightness and alpha sliders below the picker and returns the built dialog. Callers may fill
 * presetColors between the two calls. Only the leading non-null entries count, and the middle one
 * becomes the starting colour for the picker and both sliders, or white when there are none.
 */
package colorpicker.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.us0;
import com.ralsarix.ilauncher.lite.R;

import alert.DialogParams;
import alert.StyledDialog;
import picker.ColorPickerView;
import slider.AlphaSlider;
import slider.LightnessSlider;

public final class ColorPickerBuilder {

    /**
     * Five slots, all null at first; a null ends the preset list, so entries after the first null
     * are ignored.
     */
    public final Integer[] presetColors;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;

    public final us0 dialogBuilder;
    public final ColorPickerView colorPicker;
    public final LinearLayout container;

    @SuppressWarnings("ConstantConditions")
    public ColorPickerBuilder(Context context) {
        presetColors = new Integer[]{null, null, null, null, null};

        int internalPadding = dpToPx(R.dimen.default_slider_margin, context);
        int paddingTop = dpToPx(R.dimen.default_margin_top, context);

        dialogBuilder = new us0(context, 0);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(internalPadding, paddingTop, internalPadding, 0);

        // Zero height with weight 1 lets the picker take whatever vertical space the fixed-height
        // sliders leave.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0
        );
        params.weight = 1;

        colorPicker = new ColorPickerView(context);
        container.addView(colorPicker, params);

        ((DialogParams) dialogBuilder.c).view = container;
    }

    /**
     * Despite the name, size is a dimension resource id, and getDimension already returns pixels
     * for the display. Adding 0.5 before the cast rounds to nearest, e.g. 12.6 becomes 13 and 12.4
     * becomes 12.
     */
    public static int dpToPx(int size, Context context) {
        Resources resources = context.getResources();
        return (int) (resources.getDimension(size) + 0.5f);
    }

    @SuppressWarnings("ConstantConditions")
    public StyledDialog create() {
        Context context = ((DialogParams) dialogBuilder.c).context;

        // Add any preset colours given by the user.
        int presetCount = 0;
        // Counts entries up to the first null, e.g. {red, green, blue, null, null} gives 3 and
        // selects index 1 (3 / 2).
        for (Integer color : presetColors) {
            if (color != null) {
                presetCount++;
            } else {
                break;
            }
        }
        Integer[] presets = presetColors;
        int selectedIndex = presetCount / 2;
        colorPicker.initialColors = presets;
        colorPicker.colorSelection = selectedIndex;

        Integer color = presets[selectedIndex];
        if (color == null) { // In case there are no colours
            color = Color.WHITE;
        }
        colorPicker.setColor(color, true);
        colorPicker.setShowBorder(true);



        // Create the lightness slider.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(R.dimen.default_slider_height, context)
        );

        lightnessSlider = new LightnessSlider(context);
        lightnessSlider.setLayoutParams(params1);
        // Added after the picker, so the sliders stack below it in the vertical container.
        container.addView(lightnessSlider);

        ColorPickerView colorPickerView = this.colorPicker;
        colorPickerView.setLightnessSlider(lightnessSlider);

        // Recomputes the same middle index as selectedIndex but leaves it null with no presets;
        // e.g. four presets end with c = 4 and index 2.
        int c = 0;
        Integer index = null;
        while (c < presets.length && presets[c] != null) {
            c++;
            index = c / 2;
        }

        lightnessSlider.setColor(index == null ? Color.WHITE : presets[index]);
        lightnessSlider.setShowBorder(true);


        // Create the alpha slider.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(R.dimen.default_slider_height, context)
        );

        alphaSlider = new AlphaSlider(context);
        alphaSlider.setLayoutParams(params2);
        container.addView(alphaSlider);

        colorPicker.setAlphaSlider(alphaSlider);
        int c1 = 0;
        Integer index1 = null;
        while (c1 < presets.length && presets[c1] != null) {
            c1++;
            index1 = c1 / 2;
        }
        alphaSlider.setColor(index1 != null ? presets[index1] : Color.WHITE);
        alphaSlider.setShowBorder(true);

        return dialogBuilder.f();
    }
}
