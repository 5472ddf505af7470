package app.home.list;

/**
 * Held by a touch list; told of the pull slide and its state changes.
 */
public interface PanelSlideListener {
    void onPanelSlide(int state, float offset);

    void onPanelStateChanged(int oldState, int newState);
}
