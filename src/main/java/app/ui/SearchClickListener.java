package app.ui;

import android.view.View;

/**
 * path 0 calls close(true) and any other value calls open(). The cancel button uses 0 and the
 * overlay uses 1.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final  SearchBar searchBar;

    public final int path;

    public SearchClickListener(SearchBar bar, int path) {

        this.path = path;
        this.searchBar = bar;

    }
    @Override
    public final void onClick(View view) {
        switch (this.path){
            case 0:
                searchBar.close(true);
                break;
            default:
                searchBar.open();
        }

    }
}
