package animpager;

/**
 * Listener of the animated-widget pages; ActivityMelvaZa takes the taps on a preview.
 */
public interface WidgetPagerListener {
}
