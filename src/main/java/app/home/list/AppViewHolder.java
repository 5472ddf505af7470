package app.home.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of a HomeAdapter app grid.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final HomeAdapter adapter;

    public AppViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
