package app.theme;

import android.view.View;

import app.search.SearchOverlay;
import app.ui.SearchListener;

import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;

/**
 * Listener handed to adapters, search bars and billing; kind picks the branch and target is the
 * object that created it (IconThemePopup 22, ViewPagerLibrary 24, GalleryView 26, WorldClockCard 27,
 * WidgetConfigView 29, the search overlay, the premium screen).
 */
public final class ThemeItemAction implements SearchListener {

    public final int kind;
    public final Object target;

    public ThemeItemAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQuery(String query) {
        switch (kind) {
            case 24:
                ((ViewPagerLibrary) target).adapter.filter(query);
                break;
            case 25:
                ((SearchOverlay) target).search(query);
                break;
            default:
                break;
        }
    }

    // Reported when the field opens for typing.
    @Override
    public final void onSearchStarted() {
        switch (kind) {
            case 24: {
                ViewPagerLibrary library = (ViewPagerLibrary) target;
                library.searchActive = true;
                library.listView.setVisibility(View.VISIBLE);
                library.listView.animate().alpha(1.0f).setDuration(250L).start();
                library.gridView.animate().alpha(0.0f).setDuration(250L).start();
                break;
            }
            default:
                break;
        }
    }

    // Reported when the search bar collapses back.
    @Override
    public final void onSearchClosed() {
        switch (kind) {
            case 24: {
                ViewPagerLibrary library = (ViewPagerLibrary) target;
                library.searchActive = false;
                library.gridView.animate().alpha(1.0f).setDuration(250L).start();
                library.listView.setAlpha(0.0f);
                library.listView.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    public final void onPurchased() {
        ((ActivityGoPremiumNew) target).finish();
    }
}
