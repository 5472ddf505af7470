package actions;

/**
 * Owner of a TouchWidgetView. The long-press task reads it back as the RingHomeItemView that
 * hosts the widget.
 */
public interface ItemTouchResult {
}
