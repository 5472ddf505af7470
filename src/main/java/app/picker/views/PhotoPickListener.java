package app.picker.views;

/**
 * Hears the photo strip: the add cell asks for a new photo, a cell's delete badge removes its photo.
 */
public interface PhotoPickListener {
    void onAgree();

    void onPhotoRemoved(int position);
}
