package launcher.pager;

import android.view.View;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;

import app.home.list.PanelSlideListener;
import slide.OnPageSlideListener;
import slide.OnPageStateListener;

/**
 * Drives the library page's pull-down effects from panel slide and panel state callbacks.
 */
public final class PagerLibraryListener implements PanelSlideListener, OnPageStateListener, OnPageSlideListener {

    private final ViewPagerLibrary library;

    public PagerLibraryListener(ViewPagerLibrary library) {
        this.library = library;
    }

    @Override
    public void onPanelStateChanged(int oldState, int newState) {
        // The pull fires only on a change from state 1 to state 3, and only while pulling is
        // allowed.
        if (oldState == 1 && newState == 3 && library.canPull) {
            library.content.onPulled();
        }
    }

    @Override
    public void onPanelSlide(int state, float offset) {
        // The content moves at half the slide offset, while the indicator further down follows the
        // full offset.
        library.content.setTranslationY(offset / 2.0F);
        if (library.canPull) {
            if (state == 1) {
                // Fade the indicator in over a pull distance of 260
                float progress = offset / 260.0F;
                // The progress is clamped to [0, 1]. An offset of 130 gives 0.5, which shows the
                // indicator at half alpha and fades the title to half.
                if (progress < 0.0F) {
                    progress = 0.0F;
                } else if (progress > 1.0F) {
                    progress = 1.0F;
                }
                library.pullIndicator.setAlpha(progress);
                library.titleView.setAlpha(1.0F - progress);
                if (progress > 0.0F) {
                    library.pullIndicator.setVisibility(View.VISIBLE);
                } else {
                    library.pullIndicator.setVisibility(View.GONE);
                }
            }
            if (library.pullIndicator.getVisibility() == View.VISIBLE) {
                library.pullIndicator.setTranslationY(offset);
            }
        }
    }
}
