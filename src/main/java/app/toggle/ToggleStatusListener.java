package app.toggle;

/**
 * Told when a toggle switch has been flipped by a tap.
 */
public interface ToggleStatusListener {
    void onToggle(boolean checked);
}
