/*
 * Acts on Dexter's result for a multi-permission request, picking the action by type. Types 0 and
 * 1 treat the owner as a WidgetPanel: they refresh its weather when every permission is granted,
 * or otherwise toast not_granted. Other types treat the owner as PermissionDialogs, running its
 * callback on success or its denied handler.
 */
package actions;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralsarix.ilauncher.lite.R;

import app.home.LauncherUtils;
import app.home.PermissionDialogs;

import java.util.List;

public final class MultiPermissionListener implements MultiplePermissionsListener {
    public final int type;
    /**
     * Held as Object and cast per type, so the owner must match the type's expected class or the
     * cast throws ClassCastException.
     */
    public final Object owner;

    public MultiPermissionListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // No rationale is shown; the request just continues.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.type) {
            case 0:
                // One denial is enough to fail, e.g. fine granted but coarse denied gives the
                // toast.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    WidgetPanel.refreshWeather((WidgetPanel) this.owner);
                    return;
                } else {
                    LauncherUtils.showToast(R.string.not_granted, ((WidgetPanel) this.owner).getContext());
                    return;
                }
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    WidgetPanel.refreshWeather((WidgetPanel) this.owner);
                    return;
                } else {
                    LauncherUtils.showToast(R.string.not_granted, ((WidgetPanel) this.owner).getContext());
                    return;
                }
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((PermissionDialogs) this.owner).callback.run();
                    return;
                } else {
                    PermissionDialogs.handleDenied((PermissionDialogs) this.owner);
                    return;
                }
        }
    }
}
