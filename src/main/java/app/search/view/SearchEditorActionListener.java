/*
 * Handles the keyboard's search action for the search bar. When the top hits card's content is
 * visible, it opens the app in the card's first slot through the card's hits object. The search
 * action is consumed either way, while any other action id returns false so default handling runs.
 */
package app.search.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import app.home.HomeResult;
import app.home.cards.TopHitsCard;
import app.home.view.HomeItemView;
import app.receiver.HomeActions;
import app.search.SearchOverlay;
import app.theme.ThemeItemAction;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	public final SearchBarView searchBarView;
	
	public SearchEditorActionListener(SearchBarView searchBarView) {
		this.searchBarView = searchBarView;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			ThemeItemAction listener = (ThemeItemAction) searchBarView.searchResultListener;
			// The bar's result listener must be a ThemeItemAction whose target is the
			// SearchOverlay, and the card's hits must be a HomeActions, or these casts throw.
			TopHitsCard hintPanel = ((SearchOverlay) listener.target).topHits;
			// launch the first suggested app when the suggestions are shown
			if (hintPanel.content.getVisibility() == View.VISIBLE) {
				HomeResult homeResult = hintPanel.hits;
				// assumes apps[0] is filled whenever content is visible
				HomeItemView view = hintPanel.apps[0];
				ItemAppSave itemInfo = view.getItemHome().itemAppSave;
				((HomeActions) homeResult).openApp(view, itemInfo);
			}
			return true;
		}
		return false;
	}
}
