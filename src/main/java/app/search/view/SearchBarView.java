/*
 * Builds the search bar: a translucent strip holding a rounded field with a search icon, an
 * EditText, a SuggestionTextView laid exactly over the EditText, and a trailing image button that
 * starts as a microphone. An editor-action listener answers the keyboard's search key, and a text
 * watcher is attached to the field. setAppSuggest stores the suggested app and hands the current
 * query and that app's label to the suggestion view. getItemAppSave returns the app only while
 * that view reports a match.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d3_2;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import app.home.LauncherUtils;
import app.theme.ThemeItemAction;
import ui.launcher.ClickHandler;

public final class SearchBarView extends LinearLayout {
	
	public final EditText edtSearch;
	public final SuggestionTextView tvWS;
	public final ImageView imgCancel;
	
	public ThemeItemAction searchResultListener;

	public ItemAppSave itemAppSave;

	public int micRes;

	public SearchBarView(Context context) {
		super(context);
		final int w = getResources().getDisplayMetrics().widthPixels;

        // On a 1080 px screen these give a margin of 21, a bar height of 129, padding of 32, a
        // text size of 48.6 px and an icon size of 48.
        int margin = w / 50;
        int height = (int) (12.0f * w / 100f);
		int padding = w * 3/100;
		float textSize = w * 4.5f / 100f;
		int size = (int) textSize;
		
		setFitsSystemWindows(true);
		setOrientation(LinearLayout.VERTICAL);

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(Color.parseColor("#25000000"));
		addView(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout layoutBase = new LinearLayout(getContext());
		layoutBase.setOrientation(LinearLayout.HORIZONTAL);
		layoutBase.setGravity(Gravity.CENTER);
		int color = getResources().getColor(R.color.bg_search);
		layoutBase.setBackground(LauncherUtils.createRoundedDrawable(w * 17 / 100,color));
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		rp.setMargins(margin, margin, margin, margin);
		linearLayout.addView(layoutBase, rp);

		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(R.drawable.ic_search);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.setMargins(padding,0,padding*2/3,0);
		layoutBase.addView(imageView, lp);

		RelativeLayout edtLayout = new RelativeLayout(getContext());
		layoutBase.addView(edtLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		edtSearch = new EditText(getContext());
		// The id is needed for the ALIGN rules that stack tvWS exactly over this field.
		edtSearch.setId(5545);
		edtSearch.setSingleLine();
		edtSearch.setTextColor(Color.WHITE);
		edtSearch.setGravity(Gravity.CENTER_VERTICAL);
		edtSearch.setHint(R.string.search);
		edtSearch.setHintTextColor(Color.parseColor("#aaffffff"));
		edtSearch.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		// Set in pixels to w * 4.5 / 100, the same size SuggestionTextView uses for its paint, so
		// the drawn suggestion lines up with the typed text.
		edtSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// IME_ACTION_SEARCH is the action id that SearchEditorActionListener checks for.
		edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
		edtLayout.addView(edtSearch, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		tvWS = new SuggestionTextView(getContext());

		// the suggestion overlay covers the search field exactly
		rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rp.addRule(RelativeLayout.ALIGN_START, edtSearch.getId());
		rp.addRule(RelativeLayout.ALIGN_TOP, edtSearch.getId());
		rp.addRule(RelativeLayout.ALIGN_END, edtSearch.getId());
		rp.addRule(RelativeLayout.ALIGN_BOTTOM, edtSearch.getId());
		edtLayout.addView(tvWS, rp);
		
		edtSearch.addTextChangedListener(new d3_2(this, 7));

		imgCancel = new ImageView(getContext());
		// micRes mirrors the resource shown in imgCancel and starts equal to it.
		micRes = R.drawable.ic_microphone;
		imgCancel.setImageResource(R.drawable.ic_microphone);
		imgCancel.setPadding(padding, padding, padding , padding);
		// The button is the icon size plus padding on both sides, 112 px on 1080, and as tall as
		// the bar.
		layoutBase.addView(imgCancel, size + padding * 2, height);
		imgCancel.setOnClickListener(new ClickHandler(this,5));
	}

    public EditText getEdtSearch() {
        return edtSearch;
    }

    public ItemAppSave getItemAppSave() {
		// Returns null whenever the overlay reports no match, for example with an empty query,
		// even if an app is stored.
		if(!tvWS.isMatch) return null;
        return itemAppSave;
    }

	public void setAppSuggest(ItemAppSave app) {
		this.itemAppSave = app;
		if(app == null){
			// Passing nulls makes the overlay clear isMatch and draw nothing.
			tvWS.setTexts(null,null);
		}else {
			String suggest = app.label;
			// The query is read when this is called, so a suggestion set before the text changes
			// shows the older query.
			String query = edtSearch.getText().toString();
			tvWS.setTexts(query, suggest);
		}
	}

	public void setSearchSuggestResult(ThemeItemAction searchResultListener) {
		this.searchResultListener = searchResultListener;
	}

    public void setText(String text) {
		edtSearch.setText(text);
        // Moves the cursor to the end of the new text.
        edtSearch.setSelection(edtSearch.length());
    }

}
