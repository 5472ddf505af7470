/*
 * Builds a titled card that lists up to ten installed apps, showing the first three and using a
 * header toggle to reveal or hide the rest. The constructor creates all ten AppItemView rows once
 * and routes their taps and long presses back through this section, while the list in apps and the
 * row contents are filled from outside. onClick recomputes each row's visibility from the size of
 * apps and the showAll flag, then swaps the toggle label.
 */
package app.home.cards;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import app.home.HomeResult;
import app.search.view.AppItemView;
import ui.launcher.ClickHandler;
import pager.LongClickHandler;

/**
 * AppsSection: hiển thị danh sách app cài đặt trên máy.
 */
public final class AppsSection extends Section implements View.OnClickListener {
    /**
     * Receives long-press actions: LongClickHandler casts it to HomeActions, so it must be set
     * before any row is long-pressed.
     */
    public HomeResult callback;
    public final ArrayList<ItemHome> apps = new ArrayList<>();
    public final MyText showMoreView;
    public final AppItemView[] rows;
    public boolean showAll;

    public AppsSection(LinearLayout parent) {
        super(parent, true, R.string.apps);
        // The card starts hidden and stays so until something else makes its content visible.
        setContentVisible(false);
        this.showAll = false;
        showMoreView = new MyText(parent.getContext());
        showMoreView.setGravity(Gravity.CENTER_VERTICAL);
        final int padding = margin * 3 / 2;
        showMoreView.setPadding(padding, 0, padding, 0);
        showMoreView.setTextColor(Color.WHITE);
        showMoreView.applyResponsiveStyle(3.3f, 400);
        showMoreView.setText(R.string.show_more);
        showMoreView.setOnClickListener(this);
        header.addView(showMoreView, -2, -1);
        // A fixed pool of ten rows, of which only the first apps.size() can ever be shown.
        rows = new AppItemView[10];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new AppItemView(parent.getContext());
            rows[i].setListener(new ClickHandler(this, 8));
            rows[i].setOnLongClickListener(new LongClickHandler(this, 2));
            // Each row is 21.5% of the screen width tall, e.g. (int)(1080 * 21.5 / 100) = 232 px
            // on a 1080 px wide screen.
            content.addView(rows[i], -1, (int) (width * 21.5f / 100));
        }
        // The first row hides its divider so no line appears above the top entry.
        rows[0].div.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Example: with 5 apps and showAll turning true, rows 0–4 show and rows 5–9 hide; toggled
        // back, only rows 0–2 show.
        showAll = !showAll;
        for (int i = 0; i < rows.length; i++) {
            if (i >= apps.size()) {
                rows[i].setVisibility(View.GONE);
            } else if (showAll || i < 3) {
                rows[i].setVisibility(View.VISIBLE);
            } else {
                rows[i].setVisibility(View.GONE);
            }
        }
        if (showAll) {
            showMoreView.setText(R.string.show_less);
        } else {
            showMoreView.setText(R.string.show_more);
        }
    }
}
