/*
 * Dialog listener that, for any button, reads the picker's selected colour from the builder and
 * passes it to the callback.
 */
package colorpicker.dialog;

import android.content.DialogInterface;

import picker.ColorPickerView;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerBuilder builder;
    public final ColorCallback listener;

    public DialogClickListener(ColorPickerBuilder builder, ColorCallback listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ColorPickerView colorPickerView = builder.colorPicker;
        // Read at click time, so it reflects the picker's state when the button is pressed.
        int selectedColor = colorPickerView.getSelectedColor();
        colorPickerView.getAllColors();
        listener.onColorSelected(selectedColor);
    }
}
