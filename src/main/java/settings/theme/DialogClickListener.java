package settings.theme;

import android.content.DialogInterface;

import app.download.ui.ChangeIconLayout;
import pages.SettingsPage;

/**
 * Dialog button listener that only reads static state of the settings screens.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither branch changes any state, so clicking the button only lets the dialog close.
        switch (index) {
            case 0:
                int unused = ChangeIconLayout.DEFAULT_TYPE;
                break;
            default:
                int unused1 = SettingsPage.DEFAULT_VALUE;
                break;
        }
    }
}
