package contacts;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.worldclock.CityLabelView;

/**
 * Row of the contact picker; a tap (c_2 kind 25) picks the contact at this position.
 */
public final class ContactPickHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final CityLabelView view;

    public ContactPickHolder(MultiTypeAdapter owner, CityLabelView view) {
        super(view);
        this.owner = owner;
        this.view = view;
        view.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 25));
    }
}
