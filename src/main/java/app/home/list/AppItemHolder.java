package app.home.list;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.ui.AppItemView;

/**
 * One app row of a filtered app list; a tap hands the row's app to the list's select listener.
 */
public final class AppItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final AppItemView view;

    public AppItemHolder(MultiTypeAdapter owner, AppItemView view) {
        super(view);
        this.owner = owner;
        this.view = view;
        view.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 20));
    }
}
