/*
 * Holds the shared drag state that SwipeGestureListener, in mode 0, reads and writes while a
 * ViewPager2 is touched. The listener sets dragState, dragging and dragOffset during scrolls and
 * flings, and reports vertical pulls through callback.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

import androidx.viewpager2.widget.ViewPager2;

import app.receiver.HomeActions;

public final class PagerSwipeController
{
    public final ViewPager2 pager;

    public int dragState;
    public float dragOffset;
    public final int screenWidth;

    /**
     * Read at fling time: a downward fling completes the pull only when this is non-negative.
     */
    public float pageOffset;
    public final Handler handler;
    public final  GestureDetector gestureDetector;

    public float scrollOffset;
    public final HomeActions callback;
    public final androidx.activity.i_2 dismissTask = new androidx.activity.i_2(this, 28);
    public PagerSwipeController(Context context, ViewPager2 viewPager, HomeActions actions)
    {
        this.pager = viewPager;
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        this.callback = actions;
        handler = new Handler();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    

    public boolean dragging;


    
}
