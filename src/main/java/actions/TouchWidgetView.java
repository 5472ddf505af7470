/*
 * Detects long presses on a hosted app widget and decides when to take touch events away from the
 * widget's own child views. A 700 ms delayed task is posted on each press and cancelled by
 * movement, release or cancel; once longPressed or ring is true, every later intercept call
 * returns true.
 */
package actions;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import launcher.pager.PagerDelayedTask;

public final class TouchWidgetView extends AppWidgetHostView {

    public final PagerDelayedTask longPressRunnable = new PagerDelayedTask(this, 3);

    public final Handler handler = new Handler();

    public float downX;

    public float downY;

    public boolean longPressed;

    public boolean ring;

    public ItemTouchResult itemTouchListener;

    public TouchWidgetView(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // A new press resets the previous long-press state and cancels any pending task, so a task
        // from an earlier gesture can never fire during this one.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
            downX = ev.getX();
            downY = ev.getY();
            handler.removeCallbacks(longPressRunnable);
            if (!ring) {
                // While ring is set, no long-press timer is started, because interception already
                // happens unconditionally.
                handler.postDelayed(longPressRunnable, 700);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The cast truncates, so a drift of 1.9 px counts as 1 and the press still counts as
            // held; 2 px on either axis cancels it.
            int deltaX = (int) Math.abs(ev.getX() - downX);
            int deltaY = (int) Math.abs(ev.getY() - downY);
            if (deltaX >= 2 || deltaY >= 2) {
                handler.removeCallbacks(longPressRunnable);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longPressRunnable);
        }
        // Returning true routes the rest of the gesture to this view instead of the widget's
        // children.
        return longPressed || ring;
    }

    public void setItemTouchResult(ItemTouchResult listener) {
        itemTouchListener = listener;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }
}
