/*
 * Shows a rounded card for choosing one of a contact's numbers and runs its closing. The card
 * starts at scale 0 and alpha 0. onClickPhone starts the shrink-and-fade in dismiss and records
 * the chosen number. The ActionRunnable run at the animation's end later reads resultListener and
 * phoneNumber.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.ralsarix.ilauncher.lite.item.ItemPhone;
import app.search.listener.ItemClickListener;
import app.search.listener.PhoneResultListener;
import ui.launcher.ClickHandler;

public final class PhonePopupView extends RelativeLayout implements ItemClickListener {

    public PhoneResultListener resultListener;
    public final CardView cardView;
    public String phoneNumber;

    public PhonePopupView(Context context) {
        super(context);

        int width = getResources().getDisplayMetrics().widthPixels;
        // 3.5% of the width, 37 px on 1080, used for the card's corner radius, its elevation and
        // all four margins.
        int margin = width * 63 / 1800;

        cardView = new CardView(context, null);
        cardView.setCardBackgroundColor(Color.parseColor("#474747"));
        cardView.setRadius(margin);
        cardView.setCardElevation(margin);
        cardView.setScaleX(0);
        cardView.setScaleY(0);
        cardView.setAlpha(0);

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams((int) (width * 66.7f / 100f), LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);

        addView(cardView, lp);
        setOnClickListener(new ClickHandler(this,6));
    }

    @Override
    public void onClickPhone(ItemPhone item) {
        dismiss();
        // Assigning the number after dismiss() has started works because the end action reads it
        // only after the 400 ms animation and a further 100 ms delay.
        phoneNumber = item.getPhone();
    }

    public final void dismiss() {
        cardView.animate().scaleX(0).scaleY(0).alpha(0)
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new ActionRunnable(this, 0))
                .start();
    }

    public void setShowPhoneResult(PhoneResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
