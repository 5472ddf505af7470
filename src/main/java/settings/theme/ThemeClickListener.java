/*
 * Click handler for the theme settings controls, where mode chooses the action. Mode 0 builds and
 * shows a color picker dialog that opens on the stored text color. Mode 1 selects the light theme
 * and any other mode selects the dark theme. The picker's OK listener is built from the builder
 * and a ThemeSettingListener with mode 3, whose onColorSelected stores the picked color as
 * colorText; the cancel button gets a DialogClickListener that does nothing. Both theme switches
 * act only when auto theme is off and the stored theme differs from the one chosen.
 */
package settings.theme;

import android.content.Context;
import android.view.View;

import alert.AlertParams;
import app.download.ui.ChangeIconLayout;
import app.views.ThemeChooserView;
import colorpicker.dialog.ColorPickerBuilder;

import com.google.android.gms.internal.ads.us0;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import picker.ColorPickerView;

/**
 * Click handler of the theme settings: opens the text color picker or
 * switches between the light and the dark theme.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangeIconLayout fragment;

    public ThemeClickListener(ChangeIconLayout fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                Context context = fragment.getContext();
                ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(context);
                // The picker opens on the current text color.
                colorPickerBuilder.presetColors[0] = ((ItemSetting) fragment.setting2).colorText;
                String title = fragment.getContext().getString(R.string.choose_color);
                us0 dialogBuilder = colorPickerBuilder.dialogBuilder;
                ((AlertParams) dialogBuilder.c).title = title;
                ColorPickerView colorPickerView = colorPickerBuilder.colorPicker;
                colorPickerView.setRenderer(com.bumptech.glide.d_2.o(1));
                colorPickerView.setDensity(12);
                colorPickerView.onColorChangedListeners.add(new DefaultColorListener(0));
                String okText = fragment.getContext().getString(R.string.ok_pre);
                // Mode 3 reaches neither of the first two toggle cases in ThemeSettingListener,
                // but only its color callback matters here.
                colorpicker.dialog.DialogClickListener positiveListener = new colorpicker.dialog.DialogClickListener(colorPickerBuilder, new ThemeSettingListener(fragment, 3));
                AlertParams positiveParams = (AlertParams) dialogBuilder.c;
                positiveParams.positiveButtonText = okText;
                positiveParams.positiveButtonListener = positiveListener;
                String cancelText = fragment.getContext().getString(com.ironsource.sdk.mediation.R.string.cancel);
                DialogClickListener cancelListener = new DialogClickListener(0);
                AlertParams negativeParams = (AlertParams) dialogBuilder.c;
                negativeParams.negativeButtonText = cancelText;
                negativeParams.negativeButtonListener = cancelListener;
                colorPickerBuilder.create().show();
                break;
            case 1:
                // Nothing happens when auto theme is on or light is already stored. Otherwise the
                // dark option is unmarked, the light option is marked, themeLight is set and
                // saveAndFinish runs.
                if (!((ItemSetting) fragment.setting2).isAutoTheme && !((ItemSetting) fragment.setting2).themeLight) {
                    ((ThemeChooserView) fragment.darkOption).setImChoose(false);
                    ((ThemeChooserView) fragment.lightOption).setImChoose(true);
                    ((ItemSetting) fragment.setting2).themeLight = true;
                    fragment.saveAndFinish();
                }
                break;
            default:
                // This is the mirror image of mode 1 and applies to every mode except 0 and 1: it
                // switches to dark only when auto theme is off and light is currently stored.
                if (!((ItemSetting) fragment.setting2).isAutoTheme && ((ItemSetting) fragment.setting2).themeLight) {
                    ((ThemeChooserView) fragment.lightOption).setImChoose(false);
                    ((ThemeChooserView) fragment.darkOption).setImChoose(true);
                    ((ItemSetting) fragment.setting2).themeLight = false;
                    fragment.saveAndFinish();
                }
                break;
        }
    }
}
