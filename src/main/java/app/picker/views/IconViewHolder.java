package app.picker.views;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.adapters.PickerAdapter;
import ui.launcher.ClickHandler;

/**
 * One icon set of the icon picker; a tap applies the set to the edited widget.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final PickerAdapter adapter;
    public final ImageView icon;

    public IconViewHolder(PickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        icon = (ImageView) itemView;
        itemView.setOnClickListener(new ClickHandler(this, 13));
    }
}
