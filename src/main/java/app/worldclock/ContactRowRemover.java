/*
 * Swipe callback that detaches a ContactPickerView from its anchorView.
 */
package app.worldclock;

import app.home.SwipeCallback;

public final class ContactRowRemover implements SwipeCallback {

    public final ContactPickerView panel;

    public ContactRowRemover(ContactPickerView picker) {
        this.panel = picker;
    }

    @Override
    public final void onSwipeAction() {
        ContactPickerView p = this.panel;
        // Removes the picker only while it is a child, so repeat calls do nothing; anchorView must
        // be set.
        if (p.anchorView.indexOfChild(p) != -1) {
            p.anchorView.removeView(p);
        }
    }
}
