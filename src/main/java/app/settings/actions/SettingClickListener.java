/*
 * Click listener that forwards every tap, with the clicked view, to ActivitySetting's static
 * handleItemClick for the screen it was built with.
 */
package app.settings.actions;

import android.view.View;

import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;

public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final ActivitySetting setting;

    public SettingClickListener(ActivitySetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.handleItemClick(setting, v);
    }
}
