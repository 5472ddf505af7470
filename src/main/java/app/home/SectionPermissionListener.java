/*
 * Dexter single-permission listener for a search overlay section. A grant casts the section to
 * ContactsSection and refreshes it. A denial shows a toast in the section's parent context. A
 * rationale prompt simply lets the request go on without showing anything.
 */
package app.home;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ralsarix.ilauncher.lite.R;

import app.home.cards.ContactsSection;
import app.home.cards.Section;

/**
 * Result of the contacts permission asked from the search overlay's contacts card (kind 1): a
 * grant loads the contacts, a refusal says so.
 */
public final class SectionPermissionListener implements PermissionListener {

    public final Section section;
    public final int kind;

    public SectionPermissionListener(Section section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    /**
     * Precondition: the section must be a ContactsSection, since it is cast before refreshing.
     */
    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        ((ContactsSection) section).refresh();
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        LauncherUtils.showToast(R.string.not_granted, section.parent.getContext());
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
