package app.search;

import app.search.listener.PhoneResultListener;

/**
 * Result listener of the number chooser shown over the search overlay.
 */
public final class SearchActionHandler implements PhoneResultListener {
    public final SearchOverlay view;

    public SearchActionHandler(SearchOverlay view) {
        this.view = view;
    }
}
