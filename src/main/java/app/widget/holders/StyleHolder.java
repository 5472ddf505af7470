package app.widget.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.home.list.HomeAdapter;
import app.icon.draw.AppIconView;
import ui.launcher.ClickHandler;

/**
 * One style of the widget being edited; a tap gives the widget this position as its style.
 */
public final class StyleHolder extends RecyclerView.ViewHolder {
    public final HomeAdapter adapter;
    public final AppIconView preview;

    public StyleHolder(HomeAdapter adapter, AppIconView preview) {
        super(preview);
        this.adapter = adapter;
        this.preview = preview;
        preview.setOnClickListener(new ClickHandler(this, 14));
    }
}
