/*
 * Shows a preview header: two rounded white cards stacked in the same spot, each holding a
 * center-cropped image, with a dot indicator below them sized to the header image list. Field
 * initializers run before the constructor body, so both cards already exist as children when the
 * constructor fills them. The back card is added second, so it draws over the front card. Each
 * card gets its own tilt animation, and the dot drawables are picked by the theme flag from stored
 * settings.
 */
package com.ralsarix.ilauncher.lite.activity.setting.custom;

import app.ui.DotIndicator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.i_2;
import androidx.cardview.widget.CardView;

import com.applovin.impl.a.a.c_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;

public class ViewPreviewMain extends RelativeLayout {
    public ViewPreviewMain(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The dot indicator uses this fixed id to sit BELOW the front card. The back card has
        // identical layout params, so it occupies the same place.
        frontCard.setId(Integer.parseInt("123"));
        ImageView imgFront = new ImageView(getContext());
        imgFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frontCard.addView(imgFront, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontImage = imgFront;

        ImageView imgBack = new ImageView(getContext());
        imgBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backCard.addView(imgBack, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backImage = imgBack;

        // Each card gets a separate animation set; neither set is started here.
        frontAnimator = createFlipAnimator(frontCard);
        backAnimator = createFlipAnimator(backCard);

        handler = new Handler();
        dotIndicator = new DotIndicator(getContext());
        ItemSetting itemSetting = PrefsHelper.getAppSetting(getContext());
        if(itemSetting.themeLight) {
            dotIndicator.selectedDrawable = R.drawable.dot_choose_widget;
            dotIndicator.defaultDrawable = R.drawable.dot_default_widget;
        }
        else {
            dotIndicator.selectedDrawable = R.drawable.dot_choose;
            dotIndicator.defaultDrawable = R.drawable.dot_default;
        }
        // One dot per header image, eight in all, with page 0 selected first.
        dotIndicator.buildDots(DEFAULT_PAGE, headerImages.length);
        // The dot row's height is one thirteenth of the screen width.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 13);
        params.addRule(RelativeLayout.BELOW, frontCard.getId());
        addView(dotIndicator, params);
        setOnClickListener(new c_2(this, 13));
    }

    public static final int DEFAULT_PAGE = 0;
    public final int[] headerImages = new int[]{R.drawable.im_hearder_other, R.drawable.im_hearder_weather, R.drawable.im_hearder_calendar, R.drawable.im_hearder_clock_calendar, R.drawable.im_hearder_photo, R.drawable.im_hearder_clock, R.drawable.im_hearder_bottom_bar, R.drawable.im_header_library};
    public int currentIndex = 0;
    public final i_2 previewTask = new i_2(this, 27);

    public DotIndicator dotIndicator;

    public Handler handler;

    // Both cards are created and added to the layout as the fields initialize
    public CardView frontCard = createCard();
    public CardView backCard = createCard();

    public ImageView frontImage;
    public ImageView backImage;
    public AnimatorSet frontAnimator;
    public AnimatorSet backAnimator;

    public boolean flipping;

    /**
     * Rocks the card up to 3.6 degrees about X and 2 degrees about Y, each swinging back and forth
     * over 5 seconds without end. Both rotations run together once the returned set is started.
     */
    public static AnimatorSet createFlipAnimator(CardView view) {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", -3.6f, 3.6f);
        rotationX.setDuration(5000);
        rotationX.setRepeatCount(ValueAnimator.INFINITE);
        rotationX.setRepeatMode(ValueAnimator.REVERSE);
        rotationX.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(view, "rotationY", -2f, 2f);
        rotationY.setDuration(5000);
        rotationY.setRepeatCount(ValueAnimator.INFINITE);
        rotationY.setRepeatMode(ValueAnimator.REVERSE);
        rotationY.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotationX, rotationY);
        return animatorSet;
    }

    /**
     * The card is as tall as half the width left after side padding. At 1080 px, padding is 91, so
     * the card is 898 wide and 449 tall, with a corner radius of 64.8 and a top margin of 22.
     * Because it is called from field initializers, it runs after the parent constructor.
     */
    public final CardView createCard() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int padding = (int) (8.5f * width / 100);

        CardView cardView = new CardView(getContext(), null);
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setCardElevation(0);
        cardView.setRadius(width * 6f / 100f);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (width - padding * 2) * 320 / 640);
        params.setMargins(padding, padding / 4, padding, 0);
        addView(cardView, params);
        return cardView;
    }
}
