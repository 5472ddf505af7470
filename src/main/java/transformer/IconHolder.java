/*
 * Holds one cell of the icon picker: a selection marker view and an image view whose tap listener
 * is built with this holder.
 */
package transformer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

public final class IconHolder extends RecyclerView.ViewHolder {
    public final View chooseView;
    public final ImageView iconView;
    public final TransformerAdapter adapter;

    public IconHolder(TransformerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both views are looked up by id, so the inflated layout must contain v_choose and
        // im_item_icon or the fields are null.
        chooseView = itemView.findViewById(R.id.v_choose);
        iconView = itemView.findViewById(R.id.im_item_icon);
        iconView.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 7));
    }

}
