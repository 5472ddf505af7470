/*
 * Builds a sheet header that stacks a small centered handle, a light-themed SearchBar below it and
 * a 1 px divider along the bottom edge. The constructor recolors the bar's parts for a light
 * background: a pale rounded input, gray icons and hint, black text and a themed cancel color.
 * setSearchResult passes the listener on to the bar, which needs it before opening.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;

import app.home.LauncherUtils;

public final class SearchPanel extends RelativeLayout
{

    public final SearchBar searchBar;




	public SearchPanel(Context context)
	{
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px the handle is 103 × 14 px with a 25 px top
        // margin (103.68, 14.04, 25.92 truncated).
        RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams
        		(
        		     (int) (9.6F * width / 100), (int) (1.3F * width / 100)
                );
        topLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topLineParams.setMargins(0, (int) (2.4F * width / 100), 0, 0);
        View topLine = new View(context);
        topLine.setBackgroundResource(R.drawable.bg_view_close);
        this.addView(topLine, topLineParams);

        this.searchBar = new SearchBar(context);
        int backgIcon =  getResources().getColor(R.color.tv_cancel);
        int inputBackground = Color.parseColor("#e1e1de");
        int searchIconColor = Color.parseColor("#7e7e81");
        int clearIconColor = Color.parseColor("#7e7e81");
        int hindtext = Color.parseColor("#7e7e81");
        searchBar.cancelButton.setTextColor(backgIcon);
        // The corner radius is 17% of screen width, 183 px at 1080 (183.6 truncated), which is
        // larger than the 133 px bar height.
        int inputRadius = (int) (searchBar.getResources().getDisplayMetrics().widthPixels * 17.0F / 100);
        searchBar.inputContainer.setBackground(LauncherUtils.createRoundedDrawable(inputRadius, inputBackground));
        searchBar.clearButton.setColorFilter(clearIconColor);
        searchBar.searchIcon.setColorFilter(searchIconColor);
        searchBar.searchInput.setHintTextColor(hindtext);
        searchBar.searchInput.setTextColor(Color.BLACK);
        ViewGroup.MarginLayoutParams searchBarParams = new LayoutParams(-1, -2);
        // The top gap is 64 px at 1080 (3240 / 50 = 64.8 truncated), which clears the handle that
        // ends at 39 px.
        int margin = (width * 3) / 50;
        searchBarParams.setMargins(0, margin, 0, 0);
        this.addView(this.searchBar, searchBarParams);

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#e0adadad"));
        // The line is 1 px high.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(-1, 1);
        // Pinned to the bottom edge, below the bar, as a divider.
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(bottomLine, lineParams);
    }

    public void setSearchResult(SearchListener listener)
    {
        this.searchBar.setSearchResult(listener);
    }

}
