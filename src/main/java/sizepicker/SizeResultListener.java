package sizepicker;

/**
 * Listener of ViewShowWidgetAnim, told which size is chosen when the widget is added.
 */
public interface SizeResultListener {
}
