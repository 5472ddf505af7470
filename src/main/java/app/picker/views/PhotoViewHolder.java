/*
 * Builds one cell of a horizontal photo strip in code and routes its taps. At click time the
 * cell's position is compared with the adapter's item list, so the same holder acts either as a
 * photo cell with a delete badge or as the trailing add cell. The list is edited in place before
 * the adapter and the listener hear of a removal.
 */
package app.picker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

import java.util.ArrayList;

import app.picker.adapters.PickerAdapter;

/**
 * One cell of the photo strip, built in code: the photo, and a delete badge in its top corner.
 * The cell past the last photo is the add cell; a tap on it asks the listener for a new photo.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PickerAdapter adapter;
    public final ImageView photo;
    public final ImageView placeholder;

    public PhotoViewHolder(PickerAdapter adapter, RelativeLayout itemView) {
        super(itemView);
        this.adapter = adapter;
        // Sizes come from the screen width. On a 1080 px screen the margin is 10 px, the cell 194
        // px wide (1080*18/100 in integer math) and the badge 54 px square. The height of -1 makes
        // the cell fill the strip's height.
        int screen = itemView.getResources().getDisplayMetrics().widthPixels;
        int margin = screen / 100;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(screen * 18 / 100, -1));
        photo = new ImageView(itemView.getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(-1, -1);
        photoParams.setMargins(margin, margin, margin, margin);
        itemView.addView(photo, photoParams);
        placeholder = new ImageView(itemView.getContext());
        placeholder.setImageResource(R.drawable.ic_del);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(screen * 5 / 100, screen * 5 / 100);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        itemView.addView(placeholder, badgeParams);
        // Both views share this holder as their click listener, and onClick tells them apart by
        // reference.
        photo.setOnClickListener(this);
        placeholder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The layout position is read at click time, so it reflects earlier removals.
        int position = getLayoutPosition();
        ArrayList items = (ArrayList) adapter.items;
        PhotoPickListener listener = (PhotoPickListener) adapter.selection;
        // A position at or past the list size is the add cell. Only a tap on its photo view asks
        // for a new photo; a tap on its badge does nothing.
        if (position >= items.size()) {
            if (view == photo) {
                listener.onAgree();
            }
        } else if (view == placeholder) {
            // The list shrinks before the adapter is notified. The listener then gets the position
            // that was removed.
            items.remove(position);
            adapter.notifyItemRemoved(position);
            listener.onPhotoRemoved(position);
        }
    }
}
