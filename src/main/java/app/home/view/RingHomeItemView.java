/*
 * Home cell whose content is a TouchWidgetView. Its ring flag follows the base wobble: it switches
 * on when startAnimations runs and off when cancelAnimations runs. setStatusView calls both in
 * turn, so the flag ends true outside DEFAULT when the cell has a delete button.
 */
package app.home.view;

import actions.ItemTouchResult;
import actions.TouchWidgetView;

import android.content.Context;

import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.testSuite.e.c_2;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

public final class RingHomeItemView extends HomeItemView implements ItemTouchResult {
    public static final int RING_DEFAULT_VALUE = 0;

    @Override
    public final void cancelAnimations() {
        super.cancelAnimations();
        ((TouchWidgetView) content).setRing(false);
    }

    @Override
    public final void startAnimations() {
        super.startAnimations();
        ((TouchWidgetView) content).setRing(true);
    }

    @Override
    public void setItemSetting(ItemSetting setting) {
        // After the base class has set the content's layout params, those params and the content
        // go to a task posted to run later on the UI thread.
        super.setItemSetting(setting);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        ((TouchWidgetView) content).post(new c_2(params, 6, content));
    }

    public RingHomeItemView(Context context) {
        super(context);
    }
}
