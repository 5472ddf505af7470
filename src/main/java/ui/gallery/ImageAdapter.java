/*
 * RecyclerView adapter that shows a list of Bitmaps, one ImageItemView per item. It holds the
 * caller's list by reference, so reorders by TouchHandler and additions by GalleryView appear once
 * the matching notify call is made. The click callback is kept for the view holders built here.
 */
package ui.gallery;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.theme.ThemeItemAction;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final ArrayList images;
    public final ThemeItemAction clickListener;

    public ImageAdapter(ArrayList images, ThemeItemAction clickListener) {
        this.images = images;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageItemView view = new ImageItemView(parent.getContext());
        return new ImageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each element must be a Bitmap; the raw list accepts anything, and a wrong type fails
        // here with ClassCastException.
        Bitmap bitmap = (Bitmap) images.get(position);
        ImageViewHolder h = (ImageViewHolder) holder;
        h.imageItem.setImage(bitmap);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
