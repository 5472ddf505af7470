package colorwheel;

/**
 * Told each time the colour wheel's selection changes.
 */
public interface OnColorChangedListener {
    default void onColorChanged(int selectedColor) {
    }
}
