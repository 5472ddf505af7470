package app.change;

/**
 * A widget background change: a colour, or (colour null) the path of a cropped picture.
 */
public final class ChangeResult {
    public final Object color;
    public final String imagePath;

    public ChangeResult(Object color, String imagePath) {
        this.color = color;
        this.imagePath = imagePath;
    }
}
