/*
 * Holds one swatch of the colour list and reacts to its taps. Position 0 opens a colour picker
 * dialog and registers this holder as the ColorCallback it reports to. Other positions send their
 * ColorOption straight to the adapter's WidgetSettingCallback. A colour picked in the dialog
 * arrives in onColorSelected and goes to the same callback as a new option without an image.
 */
package app.picker.views;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.viewother.widget.custom.item.ItemColorDefault;

import java.util.ArrayList;

import alert.AlertParams;
import app.picker.adapters.PickerAdapter;
import app.picker.model.ColorOption;
import app.widget.settings.WidgetSettingCallback;
import colorpicker.dialog.ColorCallback;
import colorpicker.dialog.ColorPickerBuilder;
import colorpicker.dialog.DialogClickListener;

/**
 * One swatch of the colour list. Position 0 opens the colour wheel; every other swatch, including
 * the null add-image slot, goes to the adapter's WidgetSettingCallback as it is.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ColorCallback {
    public final PickerAdapter adapter;
    public final ImageView swatch;

    public ColorViewHolder(PickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        swatch = (ImageView) itemView;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The layout position picks the entry; position 0 is the colour-wheel slot, not a stored
        // option.
        int position = getLayoutPosition();
        if (position != 0) {
            ((WidgetSettingCallback) adapter.selection).onResult((ColorOption) ((ArrayList) adapter.items).get(position));
            return;
        }
        ColorPickerBuilder builder = new ColorPickerBuilder(view.getContext());
        AlertParams params = (AlertParams) builder.dialogBuilder.c;
        params.title = view.getContext().getString(R.string.choose_color);
        params.positiveButtonText = view.getContext().getString(R.string.ok_pre);
        // This holder goes to the dialog's positive button as its ColorCallback.
        params.positiveButtonListener = new DialogClickListener(builder, this);
        params.negativeButtonText = view.getContext().getString(com.ironsource.sdk.mediation.R.string.cancel);
        builder.create().show();
    }

    @Override
    public void onColorSelected(int color) {
        ((WidgetSettingCallback) adapter.selection).onResult(new ColorOption(new ItemColorDefault(color), null));
    }
}
