package app.listener;

/**
 * Receives the options picked in the widget editor's tabs.
 */
public interface WidgetOptionListener {
}
