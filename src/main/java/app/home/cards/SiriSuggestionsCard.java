/*
 * Builds a suggestions card with eight app icon views placed in the content area as two rows of
 * four, plus a header label that toggles the second row. onClick flips expanded and shows or hides
 * icons 4 to 7 together with the label text, starting from the expanded state with the show-less
 * label.
 */
package app.home.cards;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;

public final class SiriSuggestionsCard extends Section implements View.OnClickListener {
    public final ViewApp[] apps;
    public final MyText toggleText;
    public boolean expanded = true;


    public SiriSuggestionsCard(LinearLayout parent) {
        super(parent, false, R.string.siri_suggestions);
        int size = width * 23 / 100;
        toggleText = new MyText(parent.getContext());
        toggleText.setGravity(Gravity.CENTER_VERTICAL);
        // Horizontal padding is one and a half margins using integer division, so a margin of 5
        // gives 7.
        int p = margin * 3 / 2;
        toggleText.setPadding(p, 0, p, 0);
        toggleText.setTextColor(Color.WHITE);
        toggleText.applyResponsiveStyle(3.3f, 400);
        toggleText.setText(R.string.show_less);
        toggleText.setOnClickListener(this);
        header.addView(toggleText, -2, -1);
        apps = new ViewApp[8];
        for (int i = 0; i < 8; i++) {
            apps[i] = new ViewApp(parent.getContext());
            // Ids start at 10 so none is 0, because 0 marks "no previous icon" in the layout loop
            // below.
            apps[i].setId(i + 10);
        }
        // Left inset for the first icon of each row, e.g. width 1000 and margin 12 give 40 - 12 =
        // 28, with icons 230 square.
        int marginLeft = width / 25 - margin;
        int idPrevious = 0;
        // Two rows of four; the second row is placed below the first item
        for (int i = 0; i < 8; i++) {
            int topMargin = width / 50;
            int bottomMargin = 0;
            if (i == 4) {
                // Reset so icon 4 starts the second row at the left inset instead of chaining
                // after icon 3.
                idPrevious = 0;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            if (i > 3) {
                bottomMargin = margin;
                params.addRule(RelativeLayout.BELOW, apps[0].getId());
                topMargin = 0;
            }
            if (idPrevious == 0) {
                params.setMargins(marginLeft, topMargin, 0, bottomMargin);
            } else {
                params.setMargins(0, topMargin, 0, bottomMargin);
                params.addRule(RelativeLayout.END_OF, idPrevious);
            }
            idPrevious = apps[i].getId();
            content.addView(apps[i], params);
        }
    }

    @Override
    public void onClick(View view) {
        // Only toggleText registers this listener, so every call is a header tap.
        this.expanded = !expanded;
        if (expanded) {
            toggleText.setText(R.string.show_less);
            for (int i = 4; i < 8; i++) {
                apps[i].setVisibility(View.VISIBLE);
            }
        } else {
            toggleText.setText(R.string.show_more);
            for (int i = 4; i < 8; i++) {
                apps[i].setVisibility(View.GONE);
            }
        }
    }
}
