package app.home;

/**
 * Told on the main thread once HomeManager has finished loading the installed apps.
 */
public interface ActivityCallback {
    void onAppsLoaded();
}
