/*
 * Reacts to the widget pager's panel going from state 1 to state 3: when pulling is allowed and
 * the display is in DEFAULT mode, it gives the page scroller a NavigateTask as its end action and
 * starts a slide with 20.
 */
package launcher.pager;

import app.ui.PanelStateListener;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

import app.ui.DisplayMode;
import app.consent.ConsentAnimator;
import app.receiver.HomeActions;
import app.receiver.NavigateTask;
import slide.OnPageStateListener;

public final class PagerWidgetListener implements PanelStateListener, OnPageStateListener {

    public final ViewPagerWidget widget;

    public PagerWidgetListener(ViewPagerWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onPanelStateChanged(int oldState, int newState) {
        if (oldState == 1 && newState == 3 && widget.canPull && widget.statusView2 == DisplayMode.DEFAULT) {
            // homeResult must be a HomeActions here or the cast throws.
            HomeActions actions = (HomeActions) widget.homeResult;
            ConsentAnimator animator = actions.activity.pageScroller;
            // The end action is set before animateSlide is called, so it is already in place when the
            // animation starts.
            animator.consentStatus = new NavigateTask(actions);
            animator.animateSlide(20);
        }
    }
}
