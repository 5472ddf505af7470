/*
 * One tab listener serving three tab styles, chosen by kind. Selecting and unselecting both go
 * through mark, which plays a 200 ms transition forward or back, or sets a text colour.
 * Reselecting does nothing, and an unknown kind leaves the tabs untouched.
 */
package tabs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.home.PrefsHelper;
import app.launcher.view.ThemeTabView;
import app.widget2.AnimTabLayout;

/**
 * Marks the selected tab: kind 1 IconThemePopup (theme thumbnails fade their frame in), kind 2
 * ActivityMelvaZa (AnimTabLayout tabs fade to their selected colour, label white), kind 3
 * WidgetConfigView (text tabs turn white).
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        mark(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        mark(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    private void mark(TabLayout.Tab tab, boolean selected) {
        switch (kind) {
            case 1: {
                // Kind 1 expects ThemeTabView custom views; a background that is not a
                // TransitionDrawable is skipped rather than cast.
                Drawable background = ((ThemeTabView) tab.getCustomView()).tabContainer.getBackground();
                if (background instanceof TransitionDrawable) {
                    if (selected) {
                        ((TransitionDrawable) background).startTransition(200);
                    } else {
                        ((TransitionDrawable) background).reverseTransition(200);
                    }
                }
                break;
            }
            case 2: {
                AnimTabLayout tabView = (AnimTabLayout) tab.getCustomView();
                if (selected) {
                    tabView.getBg().startTransition(200);
                } else {
                    tabView.getBg().reverseTransition(200);
                }
                // A selected tab is always white; an unselected one is black only when the app
                // setting themeLight is on, and white otherwise.
                tabView.setTextColor(selected || !PrefsHelper.getAppSetting(tabView.getContext()).themeLight ? Color.WHITE : Color.BLACK);
                break;
            }
            case 3:
                ((TextView) tab.getCustomView()).setTextColor(selected ? Color.WHITE : Color.parseColor("#B2B8C6"));
                break;
            default:
                break;
        }
    }
}
