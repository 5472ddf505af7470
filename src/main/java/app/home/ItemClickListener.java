package app.home;

/**
 * The settings screen's callbacks: an activity result, and the step run once the start
 * permissions are answered.
 */
public interface ItemClickListener {
    void onItemClick();

    void onActivityResult(Object result);
}
