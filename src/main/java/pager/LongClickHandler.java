/*
 * Handles long presses for three kinds of owner, chosen by kind: 0 for a pager page holder, 1 for
 * a home item view, and any other value for an apps card row. Each branch casts target to its
 * matching type, so kind and target must agree or a ClassCastException follows. Every branch
 * returns true and so consumes the event.
 */
package pager;

import app.ui.DisplayMode;

import android.view.View;

import com.ralsarix.ilauncher.lite.MainActivity;

import app.home.HomeResult;
import app.home.view.HomeItemView;
import app.receiver.HomeActions;
import app.search.view.AppItemView;
import app.home.cards.AppsSection;

public final class LongClickHandler implements View.OnLongClickListener {

    // 0: Logic từ PagerHolder (Launcher Pager)
    // 1: Logic từ HomeItemView
    // còn lại: Logic từ AppsSection (Section)
    public final int kind;
    /**
     * The holder, view or section that the chosen branch casts to.
     */
    public final Object target;

    public LongClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                MainActivity main = ((HomeActions) ((PagerHolder) target).owner.homeResult).activity;
                // Nothing happens while a swipe drag is running or on the first and last page
                // indexes. Elsewhere, a long press enters edit mode from DEFAULT and leaves it
                // from any other mode.
                if (!main.swipeHelper.dragging) {
                    int index = main.homePager.getCurrentItem();
                    if (index != 0 && index != main.pagerManager.pages.size() - 1) {
                        if (main.status == DisplayMode.DEFAULT) {
                            main.enterEditMode();
                        } else {
                            main.leaveEditMode(true);
                        }
                    }
                }
                return true;

            case 1:
                HomeItemView holder = (HomeItemView) target;
                HomeResult rs = holder.homeResult;
                // With no HomeResult set, the press is still consumed but does nothing.
                if (rs != null) {
                    ((HomeActions) rs).onItemLongClick(holder, holder.content, holder.itemHome);
                }
                return true;

            default:
                AppsSection section = (AppsSection) target;
                // The pressed view must be the AppItemView this handler was attached to; no holder
                // is passed, only its icon view and item.
                AppItemView localAppItemView = (AppItemView) view;
                ((HomeActions) section.callback).onItemLongClick(null, localAppItemView.getViewIcon(), localAppItemView.getItemHome());
                return true;
        }
    }
}
