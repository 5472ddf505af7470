/*
 * Scroll listener whose mode picks the target's type: mode 0 clears the widget pager's canPull
 * once its scroll view moves below the top, and any other mode passes the scroll view's vertical
 * offset to a HeaderLayout reached through the target.
 */
package launcher.pager;

import app.ui.TouchScrollView;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.google.android.gms.internal.ads.us0;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;

import builder.HeaderLayout;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final int mode;
    private final Object target;
    private final ScrollView scrollView;

    public ScrollListener(Object target, ScrollView scrollView, int mode) {
        this.mode = mode;
        this.target = target;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        switch (mode) {
            case 0: {
                ViewPagerWidget widget = (ViewPagerWidget) target;
                TouchScrollView scrollView2 = (TouchScrollView) scrollView;
                if (scrollView2.getScrollY() > 0) {
                    // This listener only clears canPull; scrolling back to the top does not set it
                    // again.
                    widget.canPull = false;
                }
                break;
            }
            default:
                us0 searchResults = (us0) target;
                HeaderLayout headerLayout = (HeaderLayout) searchResults.c;
                headerLayout.applyScrollOffset(scrollView.getScrollY());
                break;
        }
    }
}
