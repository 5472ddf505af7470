package contacts;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.worldclock.CityLabelView;

/**
 * Row of the city picker; a tap (c_2 kind 26) picks the city at this position.
 */
public final class CountryItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CityLabelView view;

    public CountryItemHolder(MultiTypeAdapter adapter, CityLabelView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 26));
    }
}
