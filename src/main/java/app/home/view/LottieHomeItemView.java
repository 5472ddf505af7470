/*
 * Home cell whose content is a looping RoundLottieView that plays while attached and pauses when
 * detached. Item and setting updates reach it only after the base class has sized the cell.
 * Content is created in initViews during the base constructor, so every other override can cast it
 * without a null check.
 */
package app.home.view;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.icon.draw.RoundLottieView;

public final class LottieHomeItemView extends HomeItemView {

    @Override
    public final void resetView() {
        // Besides stopping the wobble, the content animation is cancelled.
        cancelAnimations();
        ((RoundLottieView) content).cancelAnimation();
    }

    @Override
    public final void initViews() {
        super.initViews();
        content = new RoundLottieView(getContext());
        ((LottieAnimationView) content).setRepeatCount(-1);
        addView(content);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isAnimating checks keep playAnimation and pauseAnimation from being called twice.
        if (!((RoundLottieView) content).isAnimating()) {
            ((RoundLottieView) content).playAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (((RoundLottieView) content).isAnimating()) {
            ((RoundLottieView) content).pauseAnimation();
        }
    }

    @Override
    public void setItemSetting(ItemSetting setting) {
        super.setItemSetting(setting);
        ((RoundLottieView) content).setItemSetting(setting);
    }

    @Override
    public void setItemHome(ItemHome item) {
        super.setItemHome(item);
        ((RoundLottieView) content).setItemHome(item);
    }

    public LottieHomeItemView(android.content.Context context) {
        super(context);
    }
}
