/*
 * Gesture and panel events that WidgetTouchHandler's listener receives: scroll and swipe progress,
 * flings, taps, dismissal, reset and cancel.
 */
package widget;

public interface WidgetCallback {
  void onScrollProgress(float progress);

  void onDragEnd();

  void onFlingUp();

  void onLongPress();

  void onSwipeOffset(float offset);

  void onDismiss();

  void onClick();

  void onReset();

  void onCancel();

  void onPanelClose();
}
