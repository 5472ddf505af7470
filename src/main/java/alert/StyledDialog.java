package alert;

import android.app.AlertDialog;

/**
 * Alert dialog with the title, view and buttons of params; a button runs its listener, then the
 * dialog closes.
 */
public final class StyledDialog extends AlertDialog {

    public StyledDialog(AlertParams params) {
        super(params.context);
        setTitle(params.title);
        setView(params.view);
        if (params.positiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
    }
}
