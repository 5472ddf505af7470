/*
 * Turns raw touch events on the list into a drag of the target panel, using the state held in the
 * shared DrawerSwipeController. Move events record the start point, follow the finger and begin a
 * drag only when the list is at its top and the pull goes down. Release decides between slideOut
 * and slideIn; cancel always slides back. Both of them reset the state.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final DrawerSwipeController controller;
    public final boolean damped;
    public final View target;

    public SwipeTouchListener(DrawerSwipeController drawerSwipeController, RelativeLayout view) {
        this.controller = drawerSwipeController;
        this.target = view;
        this.damped = true;
    }

    /**
     * Returning dragging consumes the event once a drag has begun, which keeps the RecyclerView
     * from scrolling at the same time.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DrawerSwipeController drawerSwipeController = this.controller;
        drawerSwipeController.getClass();
        // Action 1 is ACTION_UP. A fast last step (over 80 px between move events) decides by its
        // direction alone. Otherwise, total travel beyond a quarter of screenHeight dismisses:
        // with screenHeight = 1080, more than 270 px slides out.
        if (motionEvent.getAction() == 1) {
            if (drawerSwipeController.dragging && drawerSwipeController.canDismiss) {
                if (Math.abs(drawerSwipeController.dragDelta) > 80.0f) {
                    if (drawerSwipeController.dragDelta > 0.0f) {
                        drawerSwipeController.slideOut(this.target);
                    } else {
                        drawerSwipeController.slideIn(this.target);
                    }
                } else if (motionEvent.getRawY() - drawerSwipeController.startRawY > ((float) (drawerSwipeController.screenHeight / 4))) {
                    drawerSwipeController.slideOut(this.target);
                } else {
                    drawerSwipeController.slideIn(this.target);
                }
            }
            // This runs even when no drag took place, so the next gesture starts from a clean
            // state.
            drawerSwipeController.dragging = false;
            drawerSwipeController.startRawY = -1.0f;
            drawerSwipeController.canDismiss = true;
        } else if (motionEvent.getAction() == 2) {
            if (drawerSwipeController.startRawY == -1.0f) {
                drawerSwipeController.startRawY = motionEvent.getRawY();
            }
            float rawY = motionEvent.getRawY() - drawerSwipeController.startRawY;
            // dragDelta is the change from the previous move only, which is the speed-like value
            // read on release.
            drawerSwipeController.dragDelta = motionEvent.getRawY() - drawerSwipeController.lastRawY;
            drawerSwipeController.lastRawY = motionEvent.getRawY();
            // A drag needs all four conditions: the list at offset zero, more than 10 px pulled
            // down, no drag already in progress, and dismissal still allowed.
            if (drawerSwipeController.scrollOffset == 0 && rawY > 10.0f && !drawerSwipeController.dragging && drawerSwipeController.canDismiss) {
                drawerSwipeController.dragging = true;
            }
            if (drawerSwipeController.dragging) {
                View view2;
                if (!this.damped) {
                    view2 = this.target;
                    rawY /= 3.0f;
                }
                view2 = this.target;
                // The panel follows the total travel since the start, not just the last step.
                view2.setTranslationY(rawY);
            }
        } else if (motionEvent.getAction() == 3) {
            // Action 3 is ACTION_CANCEL. The gesture was taken away, so the target returns and the
            // drag state is cleared as on release.
            if (drawerSwipeController.dragging) {
                drawerSwipeController.slideIn(this.target);
            }
            drawerSwipeController.dragging = false;
            drawerSwipeController.startRawY = -1.0f;
            drawerSwipeController.canDismiss = true;
        }
        return drawerSwipeController.dragging;
    }
}
