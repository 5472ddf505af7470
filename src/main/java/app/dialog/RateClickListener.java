/*
 * Passes a click on either rate-dialog button to RateDialog.handleButtonClick; both type values
 * take the same path, and the handler tells the buttons apart by view id.
 */
package app.dialog;

import android.view.View;

public final class RateClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final int type;

    public RateClickListener(RateDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RateDialog rateDialog = this.dialog;
        switch (i) {
            case 0:
                RateDialog.handleButtonClick(rateDialog, view);
                return;

            default:
                RateDialog.handleButtonClick(rateDialog, view);
                return;
        }
    }
}
