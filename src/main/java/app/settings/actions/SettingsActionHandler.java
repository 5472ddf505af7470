/*
 * Handles two events for the settings screen: an activity result that can lead to the theme-apply
 * screen, and an item click that sends users without premium to the premium screen.
 */
package app.settings.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.ActivityApplyTheme;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;

import app.home.ItemClickListener;

import app.ads.settings.AdsPrefs;

public final class SettingsActionHandler implements ActivityResultCallback, ItemClickListener {

    public final ActivitySetting setting;

    public SettingsActionHandler(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // An OK result alone is not enough; pendingAction must also be R.id.v_layout, and the
        // settings screen finishes after launching ActivityApplyTheme so it does not stay in the
        // back stack.
        if (result.getResultCode() == Activity.RESULT_OK
                && setting.pendingAction == R.id.v_layout) {
            setting.startActivity(new Intent(setting, ActivityApplyTheme.class));
            setting.finish();
        }
    }

    @Override
    public void onItemClick() {
        // Premium users get no action from this click.
        if (!AdsPrefs.isPremium(setting)) {
            setting.startActivity(new Intent(setting, ActivityGoPremiumNew.class));
        }
    }
}
