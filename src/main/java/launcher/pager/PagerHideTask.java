/*
 * Delayed hide step for the widget pager: mode 0 makes the edit text invisible while keeping its
 * space, and any other mode removes the done text and add button from the layout.
 */
package launcher.pager;

import android.view.View;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

public final class PagerHideTask implements Runnable {

    private final int mode;
    private final ViewPagerWidget widget;

    public PagerHideTask(ViewPagerWidget widget, int mode) {
        this.mode = mode;
        this.widget = widget;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                widget.editText.setVisibility(View.INVISIBLE);
                break;
            default:
                widget.doneText.setVisibility(View.GONE);
                widget.addButton.setVisibility(View.GONE);
                break;
        }
    }
}
