/*
 * Applies setting toggles and a picked text color for the theme screen fragment. onToggle uses
 * mode to pick the flag: 0 sets isShowNavigation, 1 sets stylePhone8, and any other value sets
 * isAutoTheme. Each case then calls sendSettingsChanged. onColorSelected ignores mode: it shows
 * the color on the fragment's preview circle, stores it as colorText and sends the change.
 */
package settings.theme;

import app.download.ui.ChangeIconLayout;
import app.ui.ShadowCircleView;
import colorpicker.dialog.ColorCallback;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.Calendar;

import app.toggle.ToggleStatusListener;

/**
 * Applies toggled theme settings and the chosen text color to the settings.
 */
public final class ThemeSettingListener implements ToggleStatusListener, ColorCallback {
    public final int mode;
    public final ChangeIconLayout fragment;

    public ThemeSettingListener(ChangeIconLayout fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onToggle(boolean isEnable) {
        switch (mode) {
            case 0:
                ((ItemSetting) fragment.setting2).isShowNavigation = isEnable;
                fragment.sendSettingsChanged();
                break;
            case 1:
                ((ItemSetting) fragment.setting2).stylePhone8 = isEnable;
                fragment.sendSettingsChanged();
                break;
            default:
                ((ItemSetting) fragment.setting2).isAutoTheme = isEnable;
                // The fragment's alpha is updated before the change is sent, so the view state
                // matches the new flag.
                fragment.updateAutoThemeAlpha();
                fragment.sendSettingsChanged();

                // Turning auto theme on makes themeLight follow the clock at once; for example, at
                // 17:30 both checks pass and the theme becomes light, while at 18:00 or later, or
                // before 6:00, it becomes dark. saveAndFinish runs only when that value actually
                // changes.
                if (((ItemSetting) fragment.setting2).isAutoTheme) {
                    // Light theme between 6:00 and 18:00
                    long time = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 6);
                    calendar.set(Calendar.MINUTE, 0);
                    long from = calendar.getTimeInMillis();
                    calendar.set(Calendar.HOUR_OF_DAY, 18);
                    calendar.set(Calendar.MINUTE, 0);
                    boolean themeLight = time < calendar.getTimeInMillis() && time >= from;

                    if (themeLight != ((ItemSetting) fragment.setting2).themeLight) {
                        ((ItemSetting) fragment.setting2).themeLight = themeLight;
                        fragment.saveAndFinish();
                    }
                }
                break;
        }
    }

    @Override
    public final void onColorSelected(int color) {
        ((ShadowCircleView) fragment.colorPicker).setColor(color);
        ((ItemSetting) fragment.setting2).colorText = color;
        fragment.sendSettingsChanged();
    }
}
