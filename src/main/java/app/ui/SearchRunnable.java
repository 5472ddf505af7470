package app.ui;

import android.widget.EditText;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * SearchBar posts this 270 ms after open or close, once their 250 ms animations finish. path 0
 * comes from close; any other value comes from open.
 */
public final class SearchRunnable implements Runnable
{
    public final SearchBar searchBar;

    public final int path;


    public SearchRunnable(SearchBar searchBar, int path)
    {
        super();

        this.path = path ;
        this.searchBar = searchBar;
    }

    @Override
    public final void run()
    {
        switch (path){
            default:
                EditText input = this.searchBar.searchInput;
                input.requestFocus();
                input.setSelected(true);
                int[] location = new int[2];
                this.searchBar.getLocationInWindow(location);
                // The bar's left edge is compared with a quarter of screen width (270 px at 1080).
                // If it lies further right, the bar is collapsed again with close(false).
                if (location[0] < this.searchBar.getResources().getDisplayMetrics().widthPixels / 4)
                {
                    m4_2.z(this.searchBar.getContext(), input);
                } else
                {
                    this.searchBar.close(false);
                }

                break;
            case 0:
                m4_2.q(this.searchBar.getContext(), this.searchBar.searchInput);
                break;
        }
    }
    
}
