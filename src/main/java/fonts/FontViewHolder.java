package fonts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import ui.launcher.ClickHandler;

/**
 * Row of the font list (R.layout.item_fonts, a single TextView): a sample text drawn in the font;
 * a tap picks the font.
 */
public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView label;

    public FontViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = (TextView) view;
        view.setOnClickListener(new ClickHandler(this, 12));
    }
}
