/*
 * Hides one child of a HomeItemView when run, meant as an animation end action: btnType 0 sets the
 * delete button to GONE, and any other value sets the badge view to GONE.
 */
package app.home.view;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final int btnType;
    public final HomeItemView item;

    public HideViewRunnable(HomeItemView item, int btnType) {
        this.btnType = btnType;
        this.item = item;
    }

    @Override
    public final void run() {
        int i = this.btnType;
        HomeItemView item = this.item;
        switch (i) {
            case 0:
                item.deleteButton.setVisibility(View.GONE);
                return;
            default:
                item.badgeView.setVisibility(View.GONE);
        }
    }
}
