/*
 * Links the library pager's panel callbacks to its views: a pull that goes from state 1 to state 3
 * with canPull set clicks the search overlay, and the search view always follows the slide at half
 * the offset.
 */
package launcher.pager;

import android.view.View;

import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;

import app.home.list.PanelSlideListener;
import slide.OnPageSlideListener;
import slide.OnPageStateListener;

public final class PagerLibraryListener implements PanelSlideListener, OnPageStateListener, OnPageSlideListener {

    public final ViewPagerLibrary library;

    public PagerLibraryListener(ViewPagerLibrary library) {
        this.library = library;
    }

    @Override
    public void onPanelStateChanged(int oldState, int newState) {
        if (oldState == 1 && newState == 3 && library.canPull) {
            library.searchView.clickOverlay.performClick();
        }
    }

    @Override
    public void onPanelSlide(int state, float offset) {
        library.searchView.setTranslationY(offset / 2.0F);
        if (library.canPull) {
            if (state == 1) {
                // Fade the indicator in over a pull distance of 260
                float progress = offset / 260.0F;
                // Clamped to 0..1, the list fades in as the grid fades out: an offset of 130 gives
                // both alpha 0.5, and 390 gives the list 1 and the grid 0.
                if (progress < 0.0F) {
                    progress = 0.0F;
                } else if (progress > 1.0F) {
                    progress = 1.0F;
                }
                library.listView.setAlpha(progress);
                library.gridView.setAlpha(1.0F - progress);
                // At zero progress the list is GONE, so it takes no layout space and gets no
                // touches while hidden.
                if (progress > 0.0F) {
                    library.listView.setVisibility(View.VISIBLE);
                } else {
                    library.listView.setVisibility(View.GONE);
                }
            }
            // While canPull holds, the list tracks the full offset in any state, but only once it
            // is visible.
            if (library.listView.getVisibility() == View.VISIBLE) {
                library.listView.setTranslationY(offset);
            }
        }
    }
}
