/*
 * Handles taps on the pager's two buttons. Action 0 steps back a page, and any other action steps
 * forward or, from page 1, ends the guide. Page moves are dropped while the pager's animating flag
 * is set, and each accepted move sets that flag before calling updatePage.
 */
package guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.guild.ActivityGuild;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;

public final class GuideButtonListener implements View.OnClickListener {
    public final int action;
    public final GuidePager pager;

    public GuideButtonListener(GuidePager pager, int what) {
        super();
        this.action = what;
        this.pager = pager;
    }

    @Override
    public final void onClick(View v) {
        GuidePager guidePager = pager;
        switch (action) {
            case 0:
                // Mã cho button "Back"
                if (guidePager.page == 0 || guidePager.animating) {
                    return;
                }

                // Coming back from page 1, the forward button must read next again instead of
                // start.
                guidePager.nextButton.setText(R.string.next);
                guidePager.animating = true;
                guidePager.page--;
                guidePager.updatePage();
                break;
            default:
                // Mã cho button "Next"
                int currentPage = guidePager.page;
                if (currentPage == 1) {
                    // Page 1 is the last page. A forward tap there stores that the guide has been
                    // seen, opens the settings screen and closes this one, without checking
                    // animating. The casts throw if the listener is not a GuideController whose
                    // host is an ActivityGuild.
                    ActivityGuild activity = (ActivityGuild) ((GuideController) guidePager.listener).host;
                    SharedPreferences prefs = activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
                    prefs.edit().putBoolean("is_fist_open", false).apply();
                    Intent intent = new Intent(activity, ActivitySetting.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    if (guidePager.animating) return;
                    guidePager.animating = true;
                    guidePager.page = currentPage + 1;
                    guidePager.nextButton.setText(R.string.start);
                    guidePager.updatePage();
                }
                break;
        }
    }
}
