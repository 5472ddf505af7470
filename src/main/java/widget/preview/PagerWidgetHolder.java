/*
 * Holds one page of the widget pager. Each page gets its own preview-mode WidgetPagerAdapter that
 * shares the outer adapter's premium flag and listener, shown in a two-column grid.
 */
package widget.preview;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

public final class PagerWidgetHolder extends RecyclerView.ViewHolder {
    public final WidgetPagerAdapter adapter;

    public PagerWidgetHolder(WidgetPagerAdapter wrapper, View view) {
        super(view);
        adapter = new WidgetPagerAdapter(wrapper.showPremium, wrapper.listener);
        RecyclerView rv = view.findViewById(R.id.rv_widget);
        rv.setAdapter(adapter);
        view.getContext();
        // The grid has 2 spans, orientation 1 is vertical, and the layout is not reversed.
        rv.setLayoutManager(new GridLayoutManager(view.getContext(), 2, 1, false));
    }
}
