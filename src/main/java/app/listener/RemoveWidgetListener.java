/*
 * Carries out a confirmed removal of one home item through the HomeManager and saves the home
 * layout afterwards only in default mode.
 */
package app.listener;

import app.dialog.WidgetActionListener;
import app.home.HomeManager;
import app.ui.DisplayMode;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemHome;

/**
 * Confirms a removal from the home screen: kind 22 a folder (owner MainActivity), kind 23 a widget
 * (owner HomeManager). Cancelling keeps the item.
 */
public final class RemoveWidgetListener implements WidgetActionListener {

    public final Object owner;
    public final ItemHome home;
    public final int kind;

    public RemoveWidgetListener(Object owner, ItemHome home, int kind) {
        this.owner = owner;
        this.home = home;
        this.kind = kind;
    }

    @Override
    public final void onAgree() {
        HomeManager manager;
        // A folder is also taken out of the activity's bottom view before the same manager path
        // runs.
        if (kind == 22) {
            MainActivity activity = (MainActivity) owner;
            activity.bottomView.removeItem(home);
            manager = activity.pagerManager;
        } else {
            manager = (HomeManager) owner;
        }
        manager.removeHomeItem(home);
        // In any mode other than DEFAULT the removal happens but saveState is skipped.
        if (manager.activity.status == DisplayMode.DEFAULT) {
            manager.saveState();
        }
    }

    @Override
    public final void onCancel() {
    }
}
