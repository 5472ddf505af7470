package app.home.list;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Library grid. A new touch re-arms the pull-down only while the grid is at its top.
 */
public final class TouchRecyclerView extends RecyclerView {
    public launcher.pager.PagerLibraryListener scrollTouchListener;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public final void setMyScrollTouch(launcher.pager.PagerLibraryListener listener) {
        this.scrollTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (scrollTouchListener != null && e.getAction() == MotionEvent.ACTION_DOWN) {
            scrollTouchListener.library.canPull = !canScrollVertically(-1);
        }
        return super.onInterceptTouchEvent(e);
    }
}
