/*
 * Click handler for the widget pager whose mode is fixed at construction: 0 returns to default
 * only while the ring is shown, 1 shows the ring, 2 returns to default and opens the widget
 * picker, and any other mode returns to default.
 */
package launcher.pager;

import android.view.View;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

import app.ui.DisplayMode;
import app.receiver.HomeActions;

public final class PagerClickListener implements View.OnClickListener {

    private final int mode;
    private final ViewPagerWidget widget;

    public PagerClickListener(ViewPagerWidget widget, int mode) {
        this.mode = mode;
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (widget.statusView2 == DisplayMode.RING) {
                    widget.showDefault();
                }
                break;
            case 1:
                widget.showRing();
                break;
            case 2: {
                widget.showDefault();
                // homeResult must be a HomeActions here or the cast throws.
                HomeActions actions = (HomeActions) widget.homeResult;
                actions.activity.showWidgetPicker();
                break;
            }
            default:
                widget.showDefault();
                break;
        }
    }
}
