/*
 * Holds a ClockWidget as the whole cell view; IconAdapter calls setIm on it and sets its click
 * listener.
 */
package app.iconpicker;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.view.ClockWidget;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final ClockWidget preview;

    public PreviewViewHolder(ClockWidget clockWidget) {
        super(clockWidget);
        this.preview = clockWidget;
    }
}
