/*
 * Dialog button listener whose onClick does nothing for index 0 or any other index;
 * ThemeClickListener uses it with index 0 for the color picker's cancel button.
 */
package settings.theme;

import android.content.DialogInterface;

/**
 * Dialog button listener that changes no state.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                break;
            default:
                break;
        }
    }
}
