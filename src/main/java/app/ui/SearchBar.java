/*
 * Provides a search field that sits collapsed behind a transparent tap overlay and expands when
 * tapped. open hides the overlay, slides the field and icon from their offset to 0 over 250 ms,
 * shows the cancel button, clears the text and notifies the listener, then posts a SearchRunnable
 * 270 ms later. close reverses these steps. The listener set through setSearchResult must be
 * non-null before open or close(true) runs, because both call it without a check. getText returns
 * the lower-cased input.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d3_2;

import com.ironsource.sdk.mediation.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

import app.home.LauncherUtils;
import app.listener.ClearClickListener;

public final class SearchBar extends RelativeLayout
{

    public SearchListener listener;

    public final View clickOverlay;
    public final MyText cancelButton;
    public final ImageView searchIcon;
    public final ImageView clearButton;
    public final EditText searchInput;
    public final RelativeLayout inputContainer;
    /**
     * The field and icon slide right by this offset while collapsed; it is one fifth of screen
     * width, 216 px at 1080.
     */
    public final float hiddenTranslationX;

    public SearchBar(Context context)
    {
        super(context);
        this.setFocusableInTouchMode(true);
        this.setLayoutTransition(LauncherUtils.createLayoutTransition());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        hiddenTranslationX = screenWidth / 5;
        float ratioWidth = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px the bar is 133 px tall (133.92 truncated) and the side margins are 75 px
        // (7560 / 100 in integer math).
        int height = (int) (12.4F * ratioWidth / 100);
        int margin = screenWidth * 7 / 100;
        cancelButton = new MyText(context);

        cancelButton.setOnClickListener(new SearchClickListener(this,0));
        // The fixed ids let RelativeLayout rules refer to these views.
        cancelButton.setId(1212);
        cancelButton.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton.setText(R.string.cancel);

        cancelButton.setTextColor(Color.WHITE);
        cancelButton.applyResponsiveStyle(4.2F, 400);
        // The cancel button stays gone until open shows it; the input container then narrows,
        // because it is laid out START_OF this button.
        cancelButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-2, height);

        cancelParams.setMargins(0, 0, margin, 0);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        this.addView(cancelButton, cancelParams);
        inputContainer = new RelativeLayout(context);
        inputContainer.setLayoutTransition(LauncherUtils.createLayoutTransition());
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(-1, height);
        // The input container ends where the cancel button begins.
        inputParams.addRule(RelativeLayout.START_OF, this.cancelButton.getId());
        inputParams.setMargins(margin, 0, margin, 0);
        this.addView(inputContainer      , inputParams);
        // The overlay is added after the container and covers the same area, so while visible it
        // takes taps first and calls open().
        clickOverlay = new View(context);
        clickOverlay.setOnClickListener(new SearchClickListener(this, 1));
        RelativeLayout.LayoutParams clickParams  = new RelativeLayout.LayoutParams(-1, height) ;
        clickParams.setMargins(margin, 0, margin, 0);
        this.addView(clickOverlay, clickParams);

        // Icon padding is 42 px at 1080 (42.12 truncated), inset inside square buttons whose side
        // equals the bar height.
        int hL = (int) (ratioWidth * 3.9F / 100);
        clearButton = new ImageView(context);
        clearButton.setOnClickListener(new ClearClickListener(this, 4));
        clearButton.setId(555);
        // INVISIBLE rather than GONE keeps the button's space, so the text field's width does not
        // change when it appears.
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setPadding(hL, hL , hL, hL);
        clearButton.setImageResource(com.ralsarix.ilauncher.lite.R.drawable.ic_del);
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(height, -1);
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        inputContainer.addView(this.clearButton, clearParams);
        searchIcon = new ImageView(context);
        searchIcon.setId(556);
        searchIcon.setImageResource(com.ralsarix.ilauncher.lite.R.drawable.ic_search);
        searchIcon.setPadding(hL,hL,hL,hL);
        inputContainer.addView(searchIcon, height,height);
        searchInput = new EditText(getContext());
        searchInput.setTextColor(Color.WHITE);
        searchInput.setHint(com.ralsarix.ilauncher.lite.R.string.search_widgets);
        searchInput.setSingleLine();
        searchInput.setHintTextColor(Color.parseColor("#eaffffff"));
        searchInput.setBackgroundColor(0);
        // Unit 0 is raw pixels, giving 45 px text at 1080 (45.36).
        searchInput.setTextSize(0, (float) (ratioWidth * 4.2F / 100));

        RelativeLayout.LayoutParams searchInputParams = com.ironsource.adapters.ironsource.a_2.e(-1, -2, 15);

        // The text sits between the search icon and the clear button.
        searchInputParams.addRule(RelativeLayout.END_OF, this.searchIcon.getId());
        searchInputParams.addRule(RelativeLayout.START_OF, clearButton.getId());

        inputContainer.addView(this.searchInput, searchInputParams);
        searchInput.addTextChangedListener(new d3_2(this, 3));
        // Both views start shifted right by hiddenTranslationX, matching the collapsed state that
        // close restores.
        searchInput.setTranslationX(hiddenTranslationX);
        searchIcon.setTranslationX(hiddenTranslationX);




    }



    public void setHindEdt(int resId)
    {
        this.searchInput.setHint(resId);
    }

    /**
     * The size is in raw pixels, like the constructor's setTextSize(0, ...).
     */
    public void setTextSize(float size)
    {
        this.searchInput.setTextSize(0, size);
    }

    public void setSearchResult(SearchListener listener)
    {
        this.listener = listener;
    }

    public final void open()
    {
        // Hiding the overlay lets taps reach the text field underneath.
        this.clickOverlay.setVisibility(View.GONE);
        this.searchInput.animate().translationX(0.0F).setDuration(250L).start();
        this.searchIcon.animate().translationX(0.0F).setDuration(250L).start();
        this.cancelButton.setVisibility(View.VISIBLE);
        // The text is cleared before onSearchStarted, so the listener sees an empty field.
        this.searchInput.setText("");
        this.listener.onSearchStarted();
        (new Handler()).postDelayed(new SearchRunnable(this, 1), 270L);
    }

    /**
     * fromX is false when SearchRunnable collapses the bar, so onSearchClosed fires only for user
     * taps.
     */
    public final void close(boolean fromX)
    {
        // Restoring the overlay makes the next tap reopen the bar instead of reaching the field.
        this.clickOverlay.setVisibility(View.VISIBLE);
        this.searchInput.setText("");
        this.searchInput.animate().translationX(this.hiddenTranslationX).setDuration(250L).start();
        this.searchIcon.animate().translationX(this.hiddenTranslationX).setDuration(250L).start();
        this.cancelButton.setVisibility(View.GONE);
        // Focus and selection are dropped so the collapsed field stops taking typed input.
        this.searchInput.clearFocus();
        this.searchInput.setSelected(false);
        if (fromX)
        {
            this.listener.onSearchClosed();
        }

        (new Handler()).postDelayed(new SearchRunnable(this, 0), 270L);
    }

    public String getText()
    {
        // Lower-casing uses the device's default locale; an empty field gives an empty string.
        return this.searchInput.getText().toString().toLowerCase();
    }




}
