/*
 * Handles the Dexter result of the location request started by PermissionRequester, reaching the
 * requester's owner through the stored requester.
 */
package app.weather;

import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralsarix.ilauncher.lite.R;

import java.util.List;

import app.home.LauncherUtils;

public final class PermissionResultListener implements MultiplePermissionsListener {

	// reprezentacja klasy która poprosiła o pozwolenie
	public final PermissionRequester requester;

	public PermissionResultListener(PermissionRequester requester) {
		this.requester = requester;
	}

	@Override
	public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
		// Every requested permission is required: if only coarse location is granted, the
		// not-granted toast still appears instead of the weather request going ahead.
		if (multiplePermissionsReport.areAllPermissionsGranted()) requester.owner.a(requester.owner.a, (WeatherCallback) requester.owner.e);
		else LauncherUtils.showToast(R.string.not_granted, (Activity) requester.owner.b);
	}

	@Override
	public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
		// Goes straight on with the permission prompt without showing any explanation first.
		permissionToken.continuePermissionRequest();
	}
}
