/*
 * Receives the result of a Dexter multi-permission request for the launcher activity. If every
 * requested permission was granted, it runs the navigation callback; otherwise it shows the
 * not-granted toast.
 */
package app.home;

import android.content.Context;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;

import java.util.List;

import app.receiver.NavigateTask;

public final class PermissionCallbackListener implements MultiplePermissionsListener
{
    public final NavigateTask callback;
    public final Context context;

    public PermissionCallbackListener(MainActivity activity, NavigateTask callback)
    {
        this.callback = callback;
        this.context = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report)
    {
        if (report.areAllPermissionsGranted())
        {
            // A null callback is allowed, and the grant then triggers no navigation.
            if (callback != null)
            {
                callback.navigate();
            }
        }
        else
        {
            AppUtils.showToast(R.string.not_granted, context);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken)
    {
        // The request continues without showing any rationale, so the system permission dialog
        // goes ahead straight away.
        permissionToken.continuePermissionRequest();
    }
}
