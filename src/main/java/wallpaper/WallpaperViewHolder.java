/*
 * Pairs a WallpaperItemView with its adapter and sets two click listeners: action 0 on the whole
 * view to pick or apply, and action 1 on its delete icon to remove the entry.
 */
package wallpaper;

import androidx.recyclerview.widget.RecyclerView;

import ui.wallpaper.WallpaperItemView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperItemView view;
    public final WallpaperAdapter adapter;
    public WallpaperViewHolder(WallpaperAdapter adapter, WallpaperItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;

        view.setOnClickListener(new WallpaperClickListener(this, 0));
        view.getImDel().setOnClickListener(new WallpaperClickListener(this, 1));
    }
}
