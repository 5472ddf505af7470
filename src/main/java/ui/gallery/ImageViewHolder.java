/*
 * Holds one ImageItemView and its ImageAdapter; the image's click listener, built from this
 * holder, is set once here rather than on every bind.
 */
package ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemView imageItem;
    public final ImageAdapter adapter;

    public ImageViewHolder(ImageAdapter adapter, ImageItemView imageItem) {
        super(imageItem);
        this.adapter = adapter;
        this.imageItem = imageItem;
        imageItem.setOnclick(new com.applovin.impl.a.a.c_2(this, 23));
    }
}
