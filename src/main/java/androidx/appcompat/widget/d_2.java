package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewpager2.widget.ViewPager2;

import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;

import app.consent.ConsentAnimator;
import app.home.ChangeCallback;

/**
 * Start and end of the animators that fake-drag a pager. kind 8: the transformer preview, which
 * takes no new transformer while it runs. kind 9: the slide of ConsentAnimator's pager.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private ViewPager2 pager() {
        switch (kind) {
            case 8:
                return ((ActivityPagerTransformer) target).viewPager;
            default:
                return (ViewPager2) ((ConsentAnimator) target).pageViews;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 8) ((ActivityPagerTransformer) target).transformerLocked = true;
        pager().beginFakeDrag();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewPager2 pager = pager();
        if (pager.isFakeDragging()) pager.endFakeDrag();
        if (kind == 8) ((ActivityPagerTransformer) target).transformerLocked = false;
        // kind 9: the action stored for the slide's end, such as adding a page in edit mode.
        if (kind == 9 && ((ConsentAnimator) target).consentStatus instanceof ChangeCallback) {
            ((ChangeCallback) ((ConsentAnimator) target).consentStatus).onChange();
        }
    }
}
