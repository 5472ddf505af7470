/*
 * A search header that switches between a centred white title and an inline EditText with a clear
 * button. setStatus(true) enters edit mode on a rounded translucent background. setStatus(false)
 * leaves it, clears the background and copies any non-blank typed text into the title. Text sizes,
 * margins and the button size are fractions of the screen width.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d3_2;

import app.home.LauncherUtils;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.R;

public final class SearchBar2 extends RelativeLayout {
    public final View clearButton;
    public final EditText editText;
    public final TextView titleView;

    public SearchBar2(Context context) {
        super(context);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        this.titleView = new TextView(context);
        this.titleView.setTypeface(Typeface.create("sans-serif-light", 0));
        this.titleView.setTextColor(Color.WHITE);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is 8% of screen width in pixels, e.g.
        // 1080 wide gives 86 px.
        this.titleView.setTextSize(0, (widthPixels * 8) / 100);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setSingleLine();
        addView(this.titleView, -1, -1);
        this.editText = new EditText(context);
        this.editText.setBackgroundColor(0);
        this.editText.setTypeface(Typeface.create("sans-serif-light", 0));
        this.editText.setTextSize(0, (widthPixels * 8) / 100);
        this.editText.setGravity(Gravity.CENTER);
        this.editText.setTextColor(Color.WHITE);
        this.editText.setSingleLine();
        this.editText.setVisibility(View.GONE);
        this.editText.setInputType(65536);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        // i is a twentieth of the width, and the EditText gets twice that as side margins, e.g.
        // 1080 wide gives i = 54 and margins of 108.
        int i = widthPixels / 20;
        layoutParams.setMargins(i + i, 0, i + i, 0);
        addView(this.editText, layoutParams);
        this.clearButton = new View(context);
        this.clearButton.setBackgroundResource(R.drawable.ic_del);
        // The button is a square of side width/20, sized before i is reused for its margin of
        // width/26 (41 px at 1080).
        LayoutParams layoutParams2 = new LayoutParams(i, i);
        i = widthPixels / 26;
        layoutParams2.setMargins(i, 0, i, 0);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(this.clearButton, layoutParams2);
        this.editText.addTextChangedListener(new d3_2(this, 4));
        this.clearButton.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 18));
    }

    /**
     * Static entry that forwards to the private setVisibilityDel so code outside the class can
     * update the clear button.
     */
    public static void updateDeleteVisibility(SearchBar2 searchBar2, String str) {
        searchBar2.setVisibilityDel(str);
    }

    /**
     * 8 is View.GONE and 0 VISIBLE: the clear button shows only while the EditText is visible and
     * the text is non-empty.
     */
    private void setVisibilityDel(String str) {
        View view;
        int i = 8;
        if (this.editText.getVisibility() == 8) {
            view = this.clearButton;
        } else {
            view = this.clearButton;
            if (!str.isEmpty()) {
                i = 0;
            }
        }
        view.setVisibility(i);
    }

    /**
     * Returns the untrimmed editable text, not the title view's text, which can differ after blank
     * input.
     */
    public String getTitle() {
        return this.editText.getText().toString();
    }

    public void setStatus(boolean z) {
        if (z) {
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // The background corner radius is 15% of the width and its colour is a partly
            // transparent ARGB value.
            setBackground(LauncherUtils.createRoundedDrawable((widthPixels * 15) / 100, Color.parseColor("#8a333333")));
            this.titleView.setVisibility(View.GONE);
            this.editText.setVisibility(View.VISIBLE);
            // Run after the EditText is made visible, because setVisibilityDel reads that
            // visibility.
            setVisibilityDel(this.editText.getText().toString());
            return;
        }
        if (this.editText.isFocusable()) {
            m4_2.q(getContext(), this.editText);
        }
        setBackgroundColor(0);
        this.editText.setVisibility(View.GONE);
        // The EditText is already gone here, so the clear button is hidden whatever the string is.
        setVisibilityDel("");
        String trim = this.editText.getText().toString().trim();
        // Blank or whitespace-only input leaves the previous title in place.
        if (!trim.isEmpty()) {
            this.titleView.setText(trim);
        }
        this.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Both views are set so the title and the editable text start equal.
     */
    public void setTextTitle(String str) {
        this.titleView.setText(str);
        this.editText.setText(str);
    }
}
