/*
 * Holds the RecyclerView of an offline theme row, into which IconAdapter sets a child adapter and
 * grid layout on bind.
 */
package app.iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

public final class NestedListHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public NestedListHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_icon);
    }
}
