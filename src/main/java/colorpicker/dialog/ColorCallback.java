/*
 * Receives the colour picked in the picker dialog as a packed int.
 */
package colorpicker.dialog;

public interface ColorCallback {

    void onColorSelected(int color);
}
