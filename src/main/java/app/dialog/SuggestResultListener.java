package app.dialog;

import android.view.View;

/**
 * Cancel (0) and save (1) buttons of a RenameDialog: both hide the keyboard and fade the dialog
 * out; the tapped view tells the end action whether to save.
 */
public final class SuggestResultListener implements View.OnClickListener {

    public final RenameDialog dialog;
    public final int kind;

    public SuggestResultListener(RenameDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog.hideKeyboardAndFadeOut(dialog, view);
    }
}
