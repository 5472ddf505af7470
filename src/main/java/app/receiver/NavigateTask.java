package app.receiver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;

import app.widget.settings.ThemeSelectionListener;

/**
 * Opens the image picker for a widget picture once storage access is settled. The picked image
 * comes back to MainActivityCallbacks as result kind 2 and is cropped there.
 */
public final class NavigateTask implements ThemeSelectionListener {
    public final HomeActions host;

    public NavigateTask(HomeActions host) {
        this.host = host;
    }

    public final void navigate() {
        MainActivity activity = host.activity;
        activity.reservedValue = 2;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            activity.resultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.not_support, Toast.LENGTH_SHORT).show();
        }
    }

    public final void onPermissionGranted() {
        navigate();
    }
}
