// Stand-in for a callback interface whose methods the merged delegate serves for the photo and widget cards.
package homecard;

public interface CardActionListener {
    void onPhotoRemoved(int position);

    void onOpenWidgetApp();
}
