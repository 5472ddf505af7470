/*
 * Callback type held as DrawerSwipeController's listener for a swipe action.
 */
package app.home;

public interface SwipeCallback {
    void onSwipeAction();
}
