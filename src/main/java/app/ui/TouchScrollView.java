/*
 * A ScrollView that can stop intercepting touches and that marks a pager widget as pullable at the
 * start of each gesture.
 */
package app.ui;

import android.view.MotionEvent;
import android.widget.ScrollView;

import launcher.pager.PagerWidgetListener;

public final class TouchScrollView
        extends ScrollView {

    public PanelStateListener scrollTouchListener;
    public boolean touchDisabled;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN. The listener must be a PagerWidgetListener, or the cast throws
        // ClassCastException. canPull is set even while touchDisabled is on.
        if (scrollTouchListener != null && ev.getAction() == 0)
            ((PagerWidgetListener) scrollTouchListener).widget.canPull = true;

        // While disabled, the view never takes a gesture away from its children.
        if (touchDisabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    public final void setMyScrollTouch(PanelStateListener scrollTouchListener) {
        this.scrollTouchListener = scrollTouchListener;
    }

    public final void setTouchDis(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public TouchScrollView(android.content.Context context) {
        super(context);
    }
}
