/*
 * Holds an online theme row's preview image, keeps the owning adapter and attaches a click
 * listener built with this holder to the row's download view.
 */
package app.iconpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final IconAdapter adapter;
    public final ImageView preview;

    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
        this.adapter = iconAdapter;
        this.preview = (ImageView) view.findViewById(R.id.im_preview);
        view.findViewById(R.id.tv_download).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 10));
    }
}
