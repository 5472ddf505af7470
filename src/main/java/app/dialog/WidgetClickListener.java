/*
 * Handles both WidgetDialog buttons. It decides agree or cancel from the clicked view's id,
 * notifies the dialog's WidgetActionListener if one is set, then always closes the dialog.
 */
package app.dialog;

import android.view.View;

public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetDialog dialog;
    public final int type;

    public WidgetClickListener(WidgetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        WidgetDialog widgetDialog = this.dialog;
        // Both type values run the same code, so only the view id decides the outcome.
        switch (i) {
            case 0:
                // A null callback is skipped, but the dialog still closes below.
                if (widgetDialog.callback != null) {
                    // 123 is the agree button, anything else counts as cancel
                    if (view.getId() == 123) {
                        widgetDialog.callback.onAgree();
                    } else {
                        widgetDialog.callback.onCancel();
                    }
                }
                // The callback runs before cancel(), so the dialog is still showing while onAgree
                // or onCancel executes.
                widgetDialog.cancel();
                return;

            default:
                if (widgetDialog.callback != null) {
                    if (view.getId() == 123) {
                        widgetDialog.callback.onAgree();
                    } else {
                        widgetDialog.callback.onCancel();
                    }
                }
                widgetDialog.cancel();
                return;
        }
    }
}
