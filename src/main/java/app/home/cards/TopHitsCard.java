/*
 * Builds a top-hit card: one row of four app icon views chained left to right in the content area.
 * The first icon's badge is forced visible at full scale, and the content stays hidden until
 * setContentVisible is called.
 */
package app.home.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;

import app.home.HomeResult;
import app.picker.adapters.AdFallbackAction;

public final class TopHitsCard extends Section {
    public HomeResult hits;
    public final ViewApp[] apps;
    public AdFallbackAction hitData;

    public TopHitsCard(LinearLayout parent) {
        super(parent, false, R.string.top_hit);
        int size = this.width * 23 / 100;
        apps = new ViewApp[4];
        for (int i = 0; i < 4; i++) {
            apps[i] = new ViewApp(parent.getContext());
            // Ids 10 to 13 are never 0, so the idPrevious == 0 check below matches only the first
            // icon.
            apps[i].setId(i + 10);
        }
        apps[0].addBadge();
        // badgeView is checked after addBadge, so a null badge is skipped instead of throwing.
        if (apps[0].badgeView != null) {
            apps[0].badgeView.setVisibility(View.VISIBLE);
            apps[0].badgeView.setScaleX(1f);
            apps[0].badgeView.setScaleY(1f);
        }
        // Width 1000 and margin 12 give a first-icon inset of 40 - 12 = 28 and icons 230 square.
        int marginLeft = width * 4 / 100 - margin;
        int idPrevious = 0;
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            if (idPrevious == 0) {
                params.setMargins(marginLeft, this.width / 50, 0, 0);
            } else {
                params.setMargins(0, this.width / 50, 0, 0);
                params.addRule(RelativeLayout.END_OF, idPrevious);
            }
            content.addView(apps[i], params);
            idPrevious = apps[i].getId();
        }
        setContentVisible(false);
    }
}
