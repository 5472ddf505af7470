package app.home;

/**
 * The settings screen's step run once the start permissions are answered.
 */
public interface ItemClickListener {
    void onItemClick();
}
