/*
 * Holds the preview image and name label of one WidgetPickerAdapter row;
 * WidgetPickerAdapter.onBindViewHolder fills both and colors the label.
 */
package app.widget.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

import ui.launcher.ClickHandler;

public final class LabelPreviewHolder extends RecyclerView.ViewHolder {
    
    public final WidgetPickerAdapter adapter;
    public final ImageView previewImage;
    public final MyText labelView;
    
    public LabelPreviewHolder(WidgetPickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.previewImage = itemView.findViewById(R.id.im_preview);
        this.labelView = itemView.findViewById(R.id.tv_name);
        labelView.applyResponsiveStyle(3.7f, 500);
        // Only the image gets a click listener here; taps go to ClickHandler with this holder and
        // code 10.
        previewImage.setOnClickListener(new ClickHandler(this, 10));
    }
    
}
