package app.ui;

/**
 * Held by a touch scroll view; told when the pull state of its panel changes.
 */
public interface PanelStateListener {
    void onPanelStateChanged(int oldState, int newState);
}
