/*
 * Callback receiving the Integer value stored in a picked grid cell.
 */
package app.iconpicker;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
