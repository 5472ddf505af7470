package slide;

/**
 * Told when the pull state of a list changes.
 */
public interface OnPageStateListener {
    void onPanelStateChanged(int oldState, int newState);
}
