/*
 * When the user agrees in the dialog, uses Dexter to ask for both fine and coarse location
 * permissions. The result goes to a PermissionResultListener, which reaches the owner through its
 * reference back to this requester.
 */
package app.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.t_2;

import app.dialog.WidgetActionListener;

/**
 * Po zgodzie w dialogu prosi o pozwolenie na lokalizację
 */
public final class PermissionRequester implements WidgetActionListener {

    public final t_2 owner;

    public PermissionRequester(t_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAgree() {
        Context context = (Activity) owner.b;
        com.karumi.dexter.Dexter.withContext(context).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(new PermissionResultListener(PermissionRequester.this)).check();
    }

    @Override
    public void onCancel() {
    }
}
