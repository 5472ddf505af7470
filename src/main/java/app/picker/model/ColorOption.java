package app.picker.model;

import com.ralsarix.ilauncher.lite.viewother.widget.custom.item.ItemColorDefault;

/**
 * One swatch of the colour list: a flat colour or gradient, or an image when imageSource is set.
 */
public final class ColorOption {
    public final ItemColorDefault color;
    public final String imageSource;

    public ColorOption(ItemColorDefault color, String imageSource) {
        this.color = color;
        this.imageSource = imageSource;
    }
}
