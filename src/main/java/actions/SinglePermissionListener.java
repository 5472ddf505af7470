/*
 * Acts on Dexter's result for a single permission: a grant binds the panel's selectedItem with no
 * provider info, a denial toasts not_granted, and a rationale request simply continues.
 * requestCode is stored, but each switch has only a default branch, so every code behaves the
 * same.
 */
package actions;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ralsarix.ilauncher.lite.R;

import app.home.LauncherUtils;

public final class SinglePermissionListener implements PermissionListener {
    public final int requestCode;
    public final WidgetPanel owner;

    public SinglePermissionListener(WidgetPanel widgetPanel, int i) {
        this.requestCode = i;
        this.owner = widgetPanel;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        switch (this.requestCode) {
            default:
                LauncherUtils.showToast(R.string.not_granted, this.owner.getContext());
                return;
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        switch (this.requestCode) {
            default:
                // The item comes from selectedItem, so it must be set before the request is made,
                // as checkPermissionsAndAdd does.
                this.owner.bindConfig(this.owner.selectedItem, null);
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        switch (this.requestCode) {
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}
