/*
 * Wraps a CardView holding either a looping Lottie animation or an AppIconView, placed along a row
 * of pages. Each card sits (position - page) * size pixels from the centre and is opaque only on
 * its own page. update moves the card there with a 300 ms animation, and setProgress adds a finger
 * offset during a swipe. onAttach, onDetach and release start or stop the inner animations.
 */
package lifecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsarix.ilauncher.lite.R;

import app.icon.draw.AppIconView;

/**
 * One preview card of a paged widget sheet. Kind 1 holds a Lottie animation, kind 2 an AppIconView;
 * only the card whose position equals currentPage is shown, size is how far the others sit aside.
 */
public final class LifecycleItem {

    public final CardView cardView;
    public final View view;
    public final int position;
    public final int size;
    public final int kind;
    public int currentPage;

    public LifecycleItem(CardView cardView, int position, int size, int kind) {
        this.cardView = cardView;
        this.position = position;
        this.size = size;
        this.kind = kind;
        if (kind == 1) {
            LottieAnimationView animationView = new LottieAnimationView(cardView.getContext());
            // -1 is LottieDrawable.INFINITE, so the animation loops for as long as it is playing.
            animationView.setRepeatCount(-1);
            // If the animation fails to load, a placeholder picture shows instead of an empty
            // card.
            animationView.setFailureListener(error -> animationView.setImageResource(R.drawable.im_place));
            view = animationView;
        } else {
            view = new AppIconView(cardView.getContext());
        }
        cardView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The card starts at page 0 without animation, so at first only the card at position 0 is
        // visible.
        show(0, false);
    }

    public final void update(int page) {
        show(page, true);
    }

    public final void show(int page, boolean animate) {
        currentPage = page;
        float alpha = page == position ? 1.0f : 0.0f;
        if (animate) {
            // Example: position 2, page 0 and size 300 give translationX 600 and alpha 0.
            cardView.animate().alpha(alpha).translationX((position - page) * size).setDuration(300L).start();
        } else {
            cardView.setAlpha(alpha);
            cardView.setTranslationX((position - page) * size);
        }
        // Only the Lottie card on its own page plays; the others are paused.
        if (kind == 1) {
            LottieAnimationView animationView = (LottieAnimationView) view;
            if (page == position) {
                animationView.playAnimation();
            } else {
                animationView.pauseAnimation();
            }
        }
    }

    // offset is the finger's horizontal travel; every card follows it from its resting place.
    public final void setProgress(float offset) {
        cardView.setTranslationX((position - currentPage) * size + offset);
    }

    public final void onAttach() {
        if (kind == 2) {
            ((AppIconView) view).refreshAnimation();
        }
    }

    public final void onDetach() {
        if (kind == 2) {
            AppIconView iconView = (AppIconView) view;
            // A null or finished animator is left alone.
            if (iconView.animator != null && iconView.animator.isRunning()) {
                iconView.animator.cancel();
            }
        }
    }

    public final void release() {
        if (kind == 1) {
            ((LottieAnimationView) view).cancelAnimation();
        } else {
            // Icon cards release the same way they detach.
            onDetach();
        }
    }
}
