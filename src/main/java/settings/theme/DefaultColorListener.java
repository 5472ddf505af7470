package settings.theme;

import colorwheel.OnColorChangedListener;

/**
 * Listener registered on the color picker view of the theme settings.
 */
public final class DefaultColorListener implements OnColorChangedListener {
    /**
     * Only stored; this class has no code that reads it.
     */
    public final int mode;

    public DefaultColorListener(int mode) {
        this.mode = mode;
    }
}
