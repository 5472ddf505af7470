/*
 * Turns gesture callbacks into drag decisions for one of two targets, a PagerSwipeController (mode
 * 0) or a WidgetTouchHandler (mode 1), and keeps all state on the target. onDown resets the
 * target's state to undecided. The first scroll beyond 11 px on either axis locks it to horizontal
 * or vertical by the larger axis, and later scrolls report the offset from the gesture's start.
 * onFling then picks an outcome from a 20 px threshold and the direction. For the pager, locking
 * vertical also disables ViewPager2 input so the page stays still during a pull.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import widget.WidgetCallback;
import widget.WidgetTouchHandler;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Cast to the type that matches mode in every callback; a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;
    public int mode;
    public SwipeGestureListener(WidgetTouchHandler swipeHandler) {
        this(swipeHandler,1);
    }

    public SwipeGestureListener(PagerSwipeController controller) {
        this(controller,0);
    }

    // mode 0 drives a PagerSwipeController, mode 1 a WidgetTouchHandler.
    // Drag states: 1 = undecided, 2 = horizontal, 3 = vertical.
    public SwipeGestureListener(Object swipeHandler, int code) {
        this.mode = code;
        target = swipeHandler;
    }
    @Override
    public final boolean onDown(MotionEvent e) {
        // Each new touch starts undecided (state 1), clearing the axis chosen by the previous
        // gesture.
        switch (mode){
            case 1:
                ((WidgetTouchHandler)target).mode = 1;
                return true;
            default:
                ((PagerSwipeController)target).dragState = 1;
                return true;
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (mode){
            // In widget mode a long press calls onReset; in pager mode it does nothing extra.
            case 1:
                super.onLongPress(e);
                ((WidgetTouchHandler)target).listener.onReset();
                return;
            default:
                super.onLongPress(e);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (mode){
            // Widget mode calls onClick and then falls through, so both modes return the
            // superclass result.
            case 1:
                WidgetCallback listener1 = ((WidgetTouchHandler)target).listener;
                listener1.onClick();
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent originalEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        switch (mode){
            case 1:
                float x;
                if(((WidgetTouchHandler)target).mode == 1){
                    ((WidgetTouchHandler)target).moved = true;
                    x = currentEvent.getRawX() - originalEvent.getRawX();
                    float y = currentEvent.getRawY() - originalEvent.getRawY();
                    // The touch must move 11 px from the touch-down point on either axis before an
                    // axis is chosen; ties go to horizontal.
                    if (Math.abs(x) > 11.0f || Math.abs(y) > 11.0f) {
                        boolean yGreater = Math.abs(y) > Math.abs(x);
                        ((WidgetTouchHandler)target).mode = yGreater ? 3 : 2;
                    }
                } else {
                    // Vertical drags report the Y offset from the start through onScrollProgress;
                    // horizontal ones report X through onSwipeOffset.
                    if(((WidgetTouchHandler)target).mode == 3){
                        WidgetCallback listener1 = ((WidgetTouchHandler)target).listener;
                        ((WidgetTouchHandler)target).dragOffset = currentEvent.getRawY() - originalEvent.getRawY();
                        listener1.onScrollProgress(((WidgetTouchHandler)target).dragOffset);
                    } else {
                        WidgetCallback listener1 = ((WidgetTouchHandler)target).listener;
                        ((WidgetTouchHandler)target).dragOffset = currentEvent.getRawX() - originalEvent.getRawX();
                        listener1.onSwipeOffset(((WidgetTouchHandler)target).dragOffset);
                    }
                }

                return super.onScroll(originalEvent, currentEvent, distanceX, distanceY);
            default:
                PagerSwipeController this1 = ((PagerSwipeController)target);
                // Pager mode acts only while undecided or vertical; in the horizontal state
                // ViewPager2 handles the swipe itself.
                int currentState = ((PagerSwipeController)target).dragState;
                if (currentState == 1) {
                    this1.dragging = true;
                    float dx = currentEvent.getRawX() - originalEvent.getRawX();
                    float dy = currentEvent.getRawY() - originalEvent.getRawY();

                    // Example: dx 5, dy 14 locks vertical and stops ViewPager2 from scrolling; dx
                    // 12, dy 12 is a tie and locks horizontal.
                    if (Math.abs(dx) > 11f || Math.abs(dy) > 11f) {
                        if (Math.abs(dy) > Math.abs(dx)) {
                            this1.pager.setUserInputEnabled(false);
                            this1.dragState = 3;
                        } else {
                            this1.pager.setUserInputEnabled(true);
                            this1.dragState = 2;
                        }
                    }
                } else if (currentState == 3) {
                    float dy = currentEvent.getRawY() - originalEvent.getRawY();
                    float moveDeltaY = dy;
                    this1.dragOffset = moveDeltaY;
                    // onPull receives the total Y offset since touch-down, positive when dragging
                    // down, not the per-event distance.
                    this1.callback.onPull(dy);
                }
                return super.onScroll(originalEvent, currentEvent, distanceX, distanceY);
        }

    }

    @Override
    public final boolean onFling(MotionEvent originalEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        switch (mode){
            case 1:
                ((WidgetTouchHandler)target).moved = false;
                int swipeState  = ((WidgetTouchHandler)target).mode;
                WidgetCallback listener1 = ((WidgetTouchHandler)target).listener;
                // A horizontal fling needs more than 20 px of total X travel. A rightward fling
                // calls onDismiss unless the handler's deltaX is negative, and a leftward one
                // calls onLongPress unless deltaX is positive; every other case calls onCancel.
                if(swipeState == 2){
                    float deltaX = currentEvent.getRawX() - originalEvent.getRawX();
                    if(Math.abs(deltaX) > 20.0f){
                        if(deltaX > 0){
                            float deltaX1  = ((WidgetTouchHandler)target).deltaX;
                            if(deltaX1 >= 0){
                                listener1.onDismiss();
                            } else {
                                listener1.onCancel();
                            }
                        } else{
                            if(((WidgetTouchHandler)target).deltaX <= 0){
                                listener1.onLongPress();
                            } else {
                                listener1.onCancel();
                            }
                        }
                        return true;
                    } else {
                        listener1.onCancel();
                    }
                } else if(swipeState == 3){
                    // Vertical flings follow the same rule on Y: a downward fling calls onFlingUp
                    // unless deltaY is negative, and an upward one calls onDragEnd unless deltaY
                    // is positive.
                    float deltaY = currentEvent.getRawY() - originalEvent.getRawY();
                    if(Math.abs(deltaY) > 20.0f){
                        if(deltaY > 0){
                            if(((WidgetTouchHandler)target).deltaY >= 0){
                                listener1.onFlingUp();
                            } else {
                                listener1.onCancel();
                            }
                        } else {
                            if(((WidgetTouchHandler)target).deltaY <= 0){
                                listener1.onDragEnd();
                            } else {
                                listener1.onCancel();
                            }
                        }
                        return true;
                    } else{
                        listener1.onCancel();
                    }
                } else {
                    listener1.onCancel();
                }
                // False comes back for short flings and the undecided state; flings past 20 px
                // already returned true, even when they ended in onCancel.
                return false;
            default:
                PagerSwipeController controller = (PagerSwipeController) target;
                // dragging is cleared on any fling, whatever the state.
                controller.dragging = false;

                // Only a vertical drag produces a pull outcome; horizontal and undecided flings
                // return false with no callback. Example: dy 35 with pageOffset 0 calls
                // onPullComplete, while dy -35 or dy 10 calls onPullCancel.
                if (controller.dragState == 3) {
                    float dy = currentEvent.getRawY() - originalEvent.getRawY();

                    if (Math.abs(dy) > 20f) {
                        // Only a downward fling with a non-negative pageOffset resumes the search
                        // panel. Every other vertical outcome calls onPullCancel.
                        if (dy > 0) {
                            if (controller.pageOffset >= 0) {
                                controller.callback.onPullComplete();
                            } else {
                                controller.callback.onPullCancel();
                            }
                        } else {
                            controller.callback.onPullCancel();
                        }
                        return true;
                    } else {
                        controller.callback.onPullCancel();
                    }
                }
                return false;
        }
    }
}
