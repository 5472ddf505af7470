/*
 * Swipe callback that removes a CountryPickerView from its anchorView; anchorView has to be set
 * before a swipe fires.
 */
package app.worldclock;

import app.home.SwipeCallback;

public final class CountryRowRemover implements SwipeCallback {

    public final CountryPickerView panel;

    public CountryRowRemover(CountryPickerView picker) { this.panel = picker; }

    @Override
    public final void onSwipeAction() {
        CountryPickerView p = this.panel;
        p.anchorView.removeView(p);
    }
}
