/*
 * Shows four city rows in a rounded box and lets the user reorder them by dragging. Rows are
 * stacked by translationY rather than by layout, so a move only swaps list entries and animates
 * each row to its new slot. setCities binds the rows to the first four entries of a widget clock's
 * timeShows and keeps that same list object. As a result, a drag reorders the widget's own list in
 * step with the rows.
 */
package app.worldclock;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.home.LauncherUtils;
import app.theme.ThemeItemAction;

import com.ralsarix.ilauncher.lite.item.ItemTimeShow;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetClock;

import java.util.ArrayList;
import java.util.Collections;

public final class CityListView extends RelativeLayout implements HistoryResultListener {

    /**
     * Rows in on-screen order; the row at index i sits at translationY (rowHeight + 1) * i.
     */
    public final ArrayList<CityRowView> rows;

    /**
     * Same list object as the widget's timeShows, kept in the same order as rows so that index i
     * describes row i.
     */
    public ArrayList<ItemTimeShow> timeShows;

    public CityRowView draggedRow;

    /**
     * Drag handling in onTouchEvent runs only while this is true, and ACTION_UP clears it.
     */
    public boolean dragging;

    public final int rowHeight;

    public ThemeItemAction viewFourCitiesResult;

    // While a row is dragged, swaps it with the row under the finger and animates all rows into place.
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (dragging) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    dragging = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // The view is split into four equal bands. For example, a height of 540 gives
                    // bands of 135, and y = 300 maps to band 2. The band is clamped to 0..3
                    // because the finger can move past the top or bottom edge.
                    int cellHeight = getHeight() / 4;
                    int y = (int) (event.getY() / cellHeight);
                    if (y > 3) {
                        y = 3;
                    } else if (y < 0) {
                        y = 0;
                    }

                    CityRowView current = rows.get(y);

                    if (current != draggedRow) {
                        // timeShows must be swapped first: once rows is swapped,
                        // indexOf(draggedRow) would already return y and the time entries would
                        // not move.
                        Collections.swap(timeShows, rows.indexOf(draggedRow), y);
                        Collections.swap(rows, rows.indexOf(draggedRow), y);

                        for (int i = 0; i < rows.size(); i++) {
                            // The extra pixel per slot leaves room for the one-pixel divider
                            // between rows.
                            rows.get(i)
                                    .animate()
                                    .translationY((rowHeight + 1) * i)
                                    .setDuration(300)
                                    .setInterpolator(new DecelerateInterpolator(1.3f))
                                    .start();
                        }
                    }
                    break;
                }
            }
        }
        // Always consumes the event, so later move and up events keep arriving here.
        return true;
    }

    public CityListView(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;

        int color = Color.parseColor("#2c2c2e");
        float radius = ((float) width * 12.4f) / 100f;
        setBackground(LauncherUtils.createRoundedDrawable(radius, color));

        // Row height equals the corner radius, 12.4% of width. For example, 1080 px gives 133.92,
        // truncated to 133.
        int c = (int) radius;
        rowHeight = c;

        rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CityRowView cityRowView = new CityRowView(context);
            cityRowView.setActionDrag(this);
            cityRowView.setTranslationY((rowHeight + 1) * i);
            rows.add(cityRowView);
            addView(cityRowView, -1, rowHeight);

            // Only three dividers are added, one between each pair of adjacent rows.
            if (i < 3) {
                View v = new View(getContext());
                LayoutParams lp;
                v.setTranslationY((i + 1) * rowHeight);
                v.setBackgroundColor(Color.parseColor("#444447"));

                lp = new LayoutParams(-1, 1);
                lp.setMargins((int) (((float) getResources().getDisplayMetrics().widthPixels * 4.5f) / 100f), 0, 0, 0);
                addView(v, lp);
            }
        }
    }

    /**
     * timeShows needs at least four entries, one per row, or get(i) throws. Any leftover drag
     * target is cleared after binding.
     */
    public void setCities(ItemWidgetClock widgetClock) {
        timeShows = widgetClock.timeShows;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setNameCity(timeShows.get(i));
        }

        if (draggedRow != null) {
            draggedRow = null;
        }
    }

    public void setViewFourCitiesResult(ThemeItemAction viewFourCitiesResult) {
        this.viewFourCitiesResult = viewFourCitiesResult;
    }
}
