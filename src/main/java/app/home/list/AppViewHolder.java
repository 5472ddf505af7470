package app.home.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of a HomeAdapter list; a tap on an App Library group opens it.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HomeAdapter adapter;

    public AppViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.openGroup(view, getLayoutPosition());
    }
}
