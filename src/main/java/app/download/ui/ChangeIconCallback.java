/*
 * Implements two callbacks for the icon-changing screen. When item loading finishes, it fills the
 * activity's item list and wires a list adapter into the layout's recycler view. When an image is
 * picked, it hands the image to UCrop for a square crop saved under the app's icon folder.
 */
package app.download.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.home.ActivityCallback;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Handles two events for ActivityChangeIcon: onAppsLoaded() runs when item loading completes, and
 * onActivityResult() receives the image-picker result.
 */
public final class ChangeIconCallback implements ActivityCallback, androidx.activity.result.ActivityResultCallback {
    public final ActivityChangeIcon activity;

    public ChangeIconCallback(ActivityChangeIcon activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppsLoaded() {
        ActivityChangeIcon act = activity;
        // Nothing runs once the activity is destroyed or finishing, so a late load result never
        // touches its dialog or views.
        if (!act.isDestroyed()) {
            if (!act.isFinishing()) {
                if (act.dialog.isShowing()) {
                    act.dialog.cancel();
                }
                // The loader must fill act.items before the adapter is built, because the adapter
                // receives that same list.
                act.loader.collectAllItems(act.items);
                ChangeIconLayout iconLayout = act.contentLayout;

                // The layout's generic fields are reused in icon mode: iconSizeBar gets the
                // activity, setting2 the loader and lightOption the main layout. applyIconAnim
                // later casts iconSizeBar back to ActivityChangeIcon.
                iconLayout.iconSizeBar = act;
                iconLayout.setting2 = act.loader;
                iconLayout.lightOption = act.mainLayout;
                iconLayout.darkOption = new MultiTypeAdapter(PrefsHelper.getAppSetting(iconLayout.getContext()), act.items, iconLayout, 1);
                // Only the icon-mode branch of the ChangeIconLayout constructor stores a
                // RecyclerView in textSizeBar, so this cast needs a layout built with a type other
                // than 1.
                RecyclerView rv = (RecyclerView) iconLayout.textSizeBar;
                rv.setAdapter((RecyclerView.Adapter<?>) iconLayout.darkOption);
                rv.setLayoutManager(new LinearLayoutManager(iconLayout.getContext()));
            }
        }
    }

    @Override
    public final void onActivityResult(Object input) {
        androidx.activity.result.ActivityResult o = (androidx.activity.result.ActivityResult) input;
        ActivityChangeIcon activity = this.activity;
        // -1 is Activity.RESULT_OK; a cancelled pick, or one without a data intent, does nothing.
        if (o.getResultCode() == -1) {
            Intent data = o.getData();
            if (data != null) {
                Uri resultUri2 = data.getData();
                activity.internalMessage = LauncherUtils.getIconAppDir(activity) + "/" + System.currentTimeMillis() + ".jpg";
                // The crop output is capped at one sixth of the screen width on each side, so a
                // 1080-pixel-wide screen gives at most 180 by 180.
                int w = activity.getResources().getDisplayMetrics().widthPixels / 6;
                UCrop.of(resultUri2, Uri.fromFile(new File(activity.internalMessage)))
                        .withAspectRatio(1.0F, 1.0F)
                        .withMaxResultSize(w, w)
                        .start(activity);
            }
        }
    }
}
