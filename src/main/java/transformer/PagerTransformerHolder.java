/*
 * Plain view holder for one preview page.
 */
package transformer;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PagerTransformerHolder extends RecyclerView.ViewHolder {
    protected PagerTransformerHolder() {
        super(null);
    }

    public PagerTransformerHolder(View itemView) {
        super(itemView);
    }
}
