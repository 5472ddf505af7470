/*
 * Holds a preview image for PickerAdapter and sends taps on that image, rather than on the whole
 * row, to ClickHandler with this holder and code 11.
 */
package app.widget.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;

import app.picker.adapters.PickerAdapter;
import ui.launcher.ClickHandler;

public final class ImagePreviewHolder extends RecyclerView.ViewHolder {
    
    public final PickerAdapter host;
    public final ImageView previewImage;
    
    public ImagePreviewHolder(PickerAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        this.previewImage = itemView.findViewById(R.id.im_preview);
        previewImage.setOnClickListener(new ClickHandler(this, 11));
    }
    
}
