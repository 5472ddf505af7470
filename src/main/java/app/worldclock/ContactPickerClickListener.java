/*
 * Click listener that hides a ContactPickerView. Mode 0 is set on the backdrop and mode 1 on
 * Cancel, and both modes call hidePanel the same way.
 */
package app.worldclock;

import android.view.View;

public final class ContactPickerClickListener implements View.OnClickListener {

    public final int mode;
    public final ContactPickerView panel;

    public ContactPickerClickListener(ContactPickerView picker, int m) {
        this.mode = m;
        this.panel = picker;
    }

    @Override
    public final void onClick(View v) {
        ContactPickerView p = this.panel;
        switch (this.mode) {
            case 0:
                p.hidePanel();
                break;

            default:
                p.hidePanel();
                break;
        }
    }
}
