/*
 * Click handler for a settings screen toolbar, where mode picks the action. Mode 0 behaves like
 * the back button. Any other mode saves the activity's settings, broadcasts a setting-change
 * intent and closes the activity.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;

import app.home.PrefsHelper;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPagerTransformer activity;

    public ToolbarClickListener(ActivityPagerTransformer activityUserChangeSetting, int i2) {
        this.mode = i2;
        this.activity = activityUserChangeSetting;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // The save runs before the broadcast and finish, so the stored settings are
                // already written when the change notice goes out.
                ActivityPagerTransformer activityUserChangeSetting = this.activity;
                PrefsHelper.saveAppSetting(activityUserChangeSetting, activityUserChangeSetting.settings);
                Intent i3 = new Intent("com.ralsarix.ilauncher.lite.setting_change");
                i3.putExtra("mykeyweather", 5);
                activityUserChangeSetting.sendBroadcast(i3);
                activityUserChangeSetting.finish();
                return;
        }
    }
}
