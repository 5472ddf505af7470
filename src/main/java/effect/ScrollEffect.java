package effect;

import slide.OnPageSlideListener;
import slide.OnPageStateListener;

/**
 * The listeners of one over-scroll bounce: scrollListener hears state changes, stateListener the
 * slide offsets.
 */
public final class ScrollEffect {
    public OnPageStateListener scrollListener;
    public OnPageSlideListener stateListener;
}
