/*
 * Copies each new rating bar value into the dialog's rating field and refreshes its label and
 * image, so a later click uses the latest value.
 */
package app.dialog;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateDialog rateDialog = this.dialog;
        rateDialog.rating = rating;
        rateDialog.updateView();
    }
}
