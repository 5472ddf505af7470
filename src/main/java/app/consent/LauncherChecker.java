/*
 * Gives a list or scroll view a rubber-band bounce at its ends and passes each movement and state
 * change to an optional ScrollEffect's listeners. The constructor installs the object as the
 * view's touch listener. A drag starts at whichever end the view cannot scroll past. On release, a
 * 300 ms animator returns the offset to zero. The static checks throw NullPointerException with a
 * message naming the value.
 */
package app.consent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TouchScrollView;
import effect.ScrollEffect;

/**
 * Null checks, the notification-access check and the vertical over-scroll bounce of lists and
 * scroll views. Bounce states: 0 idle, 1 pulled down at the top, 2 pulled up at the bottom,
 * 3 bouncing back.
 */
public final class LauncherChecker implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final ScrollEffect effect;
    public int state;
    public float lastY;
    public float offset;
    public ValueAnimator bounce;

    public LauncherChecker(View view, ScrollEffect effect) {
        this.view = view;
        this.effect = effect;
        // The platform glow is turned off so only the translation shows at the edges.
        // setOnTouchListener replaces any touch listener set earlier.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean isNotificationAccessGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void setupScrollView(ScrollView view) {
        // With no effect, the view bounces but no listener is told of it.
        new LauncherChecker(view, null);
    }

    public static void configureScrollView(TouchScrollView view) {
        new LauncherChecker(view, null);
    }

    public static ScrollEffect attachToList(RecyclerView view) {
        // The caller sets listeners on the returned effect to follow the bounce.
        return new LauncherChecker(view, new ScrollEffect()).effect;
    }

    public static ScrollEffect attachToScroll(TouchScrollView view) {
        return new LauncherChecker(view, new ScrollEffect()).effect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // DOWN is never consumed, so the view keeps its normal scrolling and clicks.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // A drag starts only from idle or mid-bounce, and only when the finger pushes past
                // an end the view cannot scroll beyond. Otherwise the view scrolls as usual.
                if (state == 0 || state == 3) {
                    if (dy > 0 && !v.canScrollVertically(-1)) {
                        startDrag(1);
                    } else if (dy < 0 && !v.canScrollVertically(1)) {
                        startDrag(2);
                    } else {
                        return false;
                    }
                }
                // The view follows a third of the finger, as a rubber band.
                offset += dy / 3.0f;
                // Moving back past the rest position ends the drag at zero and returns false, so
                // the view scrolls normally again.
                if ((state == 1 && offset <= 0) || (state == 2 && offset >= 0)) {
                    offset = 0;
                    move(state);
                    setState(0);
                    return false;
                }
                move(state);
                // Consuming the move keeps the view from scrolling while it is pulled.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == 1 || state == 2) {
                    // A drag ended by lifting or by a cancel springs back from its current offset.
                    // Idle and bouncing states are left as they are.
                    setState(3);
                    bounce = ValueAnimator.ofFloat(offset, 0);
                    bounce.setDuration(300);
                    bounce.addUpdateListener(this);
                    bounce.start();
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates from an animator that startDrag has replaced are ignored.
        if (animation != bounce) return;
        offset = (Float) animation.getAnimatedValue();
        move(3);
        if (animation.getAnimatedFraction() >= 1.0f) {
            bounce = null;
            setState(0);
        }
    }

    private void startDrag(int dragState) {
        if (bounce != null) {
            ValueAnimator running = bounce;
            bounce = null;
            // bounce is cleared before cancel, so the identity check in onAnimationUpdate rejects
            // anything the old animator still sends. The offset keeps the value it had reached.
            running.cancel();
        }
        setState(dragState);
    }

    private void move(int moveState) {
        view.setTranslationY(offset);
        if (effect != null && effect.stateListener != null) effect.stateListener.onPanelSlide(moveState, offset);
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (effect != null && effect.scrollListener != null) effect.scrollListener.onPanelStateChanged(oldState, newState);
    }
}
