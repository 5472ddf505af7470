package app.home;

/**
 * The home screen's start: onListRefresh (re)loads the app list once the start permissions are
 * answered.
 */
public interface ReadyCallback {
    void onListRefresh();
}
