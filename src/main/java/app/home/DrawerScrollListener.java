/*
 * Keeps the drawer controller informed about the RecyclerView's scrolling, so that a pull-down
 * swipe only begins when the list is at its top. Each scroll step adds to the controller's shared
 * scrollOffset and clears canDismiss; a fling that lands back at the top plays a short bounce on
 * the list.
 */
package app.home;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.testSuite.e.c_2;

public final class DrawerScrollListener extends RecyclerView.OnScrollListener {
    public final DrawerSwipeController controller;
    public final RecyclerView recyclerView;

    public DrawerScrollListener(DrawerSwipeController drawerSwipeController, RecyclerView recyclerView) {
        this.controller = drawerSwipeController;
        this.recyclerView = recyclerView;
    }

    /**
     * Stores the raw RecyclerView scroll state on the shared controller so onScrolled can tell a
     * fling (state 2, SCROLL_STATE_SETTLING) from a drag.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        this.controller.scrollState = i;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Any vertical movement of the list blocks the swipe-to-dismiss gesture;
        // SwipeTouchListener turns canDismiss back on when the finger lifts or the gesture is
        // cancelled.
        if (i2 != 0) {
            this.controller.canDismiss = false;
        }
        DrawerSwipeController drawerSwipeController = this.controller;
        // The running sum of dy is what SwipeTouchListener checks: zero means the list has
        // scrolled back to where it started.
        drawerSwipeController.scrollOffset += i2;
        // Bounces when a fling comes to rest exactly at offset zero with a step over 5 px. For
        // example, dy = -40 shifts the list down by 40 px, then the end action runs.
        if (drawerSwipeController.scrollState == 2 && drawerSwipeController.scrollOffset == 0 && Math.abs(i2) > 5) {
            RecyclerView recyclerView2 = this.recyclerView;
            recyclerView2.animate().translationY((float) (-i2)).setDuration(250).setInterpolator(new DecelerateInterpolator(2.0f)).withEndAction(new c_2(this, 11, recyclerView2)).start();
        }
    }
}
