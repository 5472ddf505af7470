package app.widget;

/**
 * Result target of a WidgetCard: HomeActionCallbacks, which adds the picked widget.
 */
public interface ItemActionListener {
}
