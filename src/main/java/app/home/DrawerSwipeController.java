/*
 * Holds the shared state for dragging a list-backed panel down to dismiss it. The constructor
 * attaches a DrawerScrollListener and a SwipeTouchListener to the RecyclerView, and both of them
 * read and write this object's public fields. slideIn and slideOut are the two endings of a
 * gesture.
 */
package app.home;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.task.DelayedRunnable;

public final class DrawerSwipeController {
    public boolean canDismiss;
    public boolean dragging = false;
    public final boolean animated;
    public final SwipeCallback listener;
    public final int screenHeight;
    public int scrollOffset;
    public int scrollState;
    public float dragDelta;
    public float lastRawY;
    public float startRawY;

    /**
     * Wiring belongs here, so one controller instance is the only state that both listeners see.
     */
    public DrawerSwipeController(RecyclerView recyclerView, RelativeLayout relativeLayout, SwipeCallback swipeCallback) {
        // No edge effect appears when pulling down at the top of the list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.animated = true;
        this.listener = swipeCallback;
        this.screenHeight = relativeLayout.getResources().getDisplayMetrics().widthPixels;
        // -1 means no drag start has been recorded yet; SwipeTouchListener fills it in on the
        // first move event.
        this.startRawY = -1.0f;
        this.canDismiss = true;
        recyclerView.addOnScrollListener(new DrawerScrollListener(this, recyclerView));
        recyclerView.setOnTouchListener(new SwipeTouchListener(this, relativeLayout));
    }

    /**
     * Resets the gesture state and eases the view back to zero translation over 250 ms.
     */
    public final void slideIn(View view) {
        this.startRawY = -1.0f;
        this.canDismiss = true;
        view.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(250).start();
    }

    public final void slideOut(View view) {
        if (!this.animated) {
            slideIn(view);
        } else {
            // Slides the view down by its own height over 250 ms, then runs DelayedRunnable with
            // this controller.
            view.animate().translationY((float) view.getHeight()).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(250).withEndAction(new DelayedRunnable(this, 23)).start();
        }
    }
}
