package androidx.activity;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewPreviewMain;
import com.ralsarix.ilauncher.lite.custom.ViewDotPagerNew;

import app.ui.DisplayMode;
import app.ui.PagerSwipeController;
import guide.GuidePager;

/**
 * Delayed tasks kept in a field and posted later. kind 26: the guide pager accepts taps again.
 * 27: the settings preview shows its next header picture. 28: a slow vertical pull on the home
 * pager ends. 29: the page dots give way to the search row.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                ((GuidePager) target).animating = false;
                return;
            case 27: {
                ViewPreviewMain view = (ViewPreviewMain) target;
                // The hidden card gets the picture and turns in; the shown one fades out.
                view.backImage.setImageResource(view.headerImages[view.currentIndex]);
                view.dotIndicator.setPageShow(view.currentIndex);
                CardView card = view.frontCard;
                view.frontCard = view.backCard;
                view.backCard = card;
                ImageView image = view.frontImage;
                view.frontImage = view.backImage;
                view.backImage = image;
                AnimatorSet wobble = view.frontAnimator;
                view.frontAnimator = view.backAnimator;
                view.backAnimator = wobble;
                view.backAnimator.cancel();
                view.backCard.animate().alpha(0f).setDuration(400).start();
                view.frontCard.bringToFront();
                view.frontCard.setAlpha(0f);
                view.frontCard.setRotationY(-90f);
                view.frontCard.animate().alpha(1f).rotationY(0f).setDuration(400).start();
                view.frontAnimator.start();
                view.currentIndex = (view.currentIndex + 1) % view.headerImages.length;
                view.handler.postDelayed(this, 3000);
                return;
            }
            case 28: {
                PagerSwipeController controller = (PagerSwipeController) target;
                // A pull released without a fling opens search past a quarter of the width.
                if (controller.dragging && controller.dragState == 3) {
                    controller.dragging = false;
                    if (controller.dragOffset > controller.screenWidth / 4f) {
                        controller.callback.onPullComplete();
                    } else {
                        controller.callback.onPullCancel();
                    }
                }
                return;
            }
            case 29: {
                ViewDotPagerNew dots = (ViewDotPagerNew) target;
                if (dots.status != DisplayMode.RING) {
                    dots.ly.setVisibility(View.GONE);
                    dots.searchLy.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                return;
        }
    }
}
