package tabs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.launcher.view.ThemeTabView;

/**
 * Marks the selected tab: kind 1 IconThemePopup (theme thumbnails fade their frame in), kind 2
 * ActivityMelvaZa (plain text tabs, styled by the TabLayout), kind 3 WidgetConfigView (text tabs
 * turn white).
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
            case 3:
                ((TextView) tab.getCustomView()).setTextColor(selected ? Color.WHITE : Color.parseColor("#B2B8C6"));
                break;
            default:
                break;
        }
    }
}
