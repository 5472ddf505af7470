/*
 * Tracks a finger on the card in raw screen coordinates and feeds every event to a GestureDetector
 * whose SwipeGestureListener is given this handler, so it can read the positions and deltas stored
 * here. A press resets the tracking state and cancels any pending release, and a lift schedules
 * releaseTask 100 ms later.
 */
package widget;

import app.ui.SwipeGestureListener;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import launcher.pager.PagerDelayedTask;

public final class WidgetTouchHandler implements View.OnTouchListener {
    public final Handler handler;
    public final PagerDelayedTask releaseTask = new PagerDelayedTask(this, 4);
    public final GestureDetector gestureDetector;
    public final WidgetCallback listener;
    public final int screenWidth;
    public float lastRawX, lastRawY;
    /**
     * These hold only the latest move's step, not the total since the press: moving from x 100 to
     * 130 then 145 gives 30, then 15.
     */
    public float deltaX, deltaY;
    public float dragOffset;
    public boolean moved;
    public boolean tapPending;
    public int mode;

    public WidgetTouchHandler(Context context, WidgetCallback listener) {
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        this.listener = listener;
        this.handler = new Handler();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            tapPending = false;
            // Cancelling here stops a release scheduled by the previous lift from firing inside
            // the new gesture.
            handler.removeCallbacks(releaseTask);
            // Raw coordinates, unlike getX, don't shift when the card itself moves under the
            // finger.
            lastRawX = motionEvent.getRawX();
            lastRawY = motionEvent.getRawY();
            moved = false;
            dragOffset = 0f;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            handler.postDelayed(releaseTask, 100L);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            deltaX = motionEvent.getRawX() - lastRawX;
            deltaY = motionEvent.getRawY() - lastRawY;
            lastRawX = motionEvent.getRawX();
            lastRawY = motionEvent.getRawY();
        }
        // If the detector returns false on the press, later events of that gesture stop reaching
        // this listener.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
