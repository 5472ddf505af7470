package toggle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.toggle.ItemStatusListener;

/**
 * Ends a switch flip: kind 0 reports on, kind 1 reports off to the switch's listener.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final int kind;
    public final ItemStatusListener target;

    public AnimationEndListener(ItemStatusListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (target.statusResult != null) {
            target.statusResult.onToggle(kind == 0);
        }
    }
}
