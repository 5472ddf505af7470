package slide;

/**
 * Told how far a pulled list has moved, with the pull state (1 top, 2 bottom, 3 bouncing back).
 */
public interface OnPageSlideListener {
    void onPanelSlide(int state, float offset);
}
