/*
 * Receives download results and applies them to the icon theme popup held by the callback target.
 * For code 100 the bundle flags say whether the download started or completed, or give progress.
 * On completion the loader is hidden, the selected theme is pointed at the downloaded path and its
 * page is refreshed. On progress a percentage is written into the loader's message text. For code
 * 200 the loader is hidden, an error toast is shown and a background thread is started with the
 * target path. Each UI branch first checks that the popup's activity is not destroyed, finishing
 * or changing configuration.
 */
package app.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.TextView;

import com.applovin.exoplayer2.b.d0_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemTheme;
import com.ralsarix.ilauncher.lite.service.FileDownloadService;

import app.download.ui.IconThemePopup;

import app.task.DownloadTarget;

import app.home.LauncherUtils;

import com.ironsource.adapters.ironsource.a_2;

public final class DownloadResultReceiver extends ResultReceiver {
    public static final int DEFAULT_CODE = 0;
    /**
     * Must be set before results arrive; while it is null, every result is ignored after the
     * superclass call.
     */
    public DownloadTarget callback;
    public ItemParcel item;

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        super.onReceiveResult(resultCode, bundle);
        if (callback == null) return;
        int state = FileDownloadService.state;
        // 100: download status update, 200: download failed
        if (resultCode == 100) {
            // Flags are checked in the order started, completed, progress, and the first one that
            // applies returns, so a bundle with a true completed flag and a progress value counts
            // only as completion.
            if (bundle.containsKey("download_started") && bundle.getBoolean("download_started")) {
                callback.getClass();
                return;
            }
            if (bundle.containsKey("download_completed") && bundle.getBoolean("download_completed")) {
                DownloadTarget target = callback;
                if (!((IconThemePopup) target.popup).activity.isDestroyed() && !((IconThemePopup) target.popup).activity.isFinishing()
                        && !((IconThemePopup) target.popup).activity.isChangingConfigurations()) {
                    if (((IconThemePopup) target.popup).loader.isShowing()) {
                        ((IconThemePopup) target.popup).loader.cancel();
                    }
                    ItemTheme itemTheme = ((IconThemePopup) target.popup).selectedTheme;
                    // The selected theme is changed in place: its name is cleared and its data
                    // points at the downloaded path. The adapter is then told which position
                    // changed by looking up that theme's index in the themes list.
                    itemTheme.name = null;
                    itemTheme.data = (String) target.path;
                    itemTheme.thumb = a_2.n(new StringBuilder(), (String) target.path, "/thumb.png");
                    ((IconThemePopup) target.popup).pagerAdapter.notifyItemChanged(((IconThemePopup) target.popup).themes.indexOf(((IconThemePopup) target.popup).selectedTheme));
                }
                return;
            }
            if (bundle.containsKey("download_progress")) {
                int progress = bundle.getInt("download_progress");
                DownloadTarget target = callback;
                if (!((IconThemePopup) target.popup).activity.isDestroyed() && !((IconThemePopup) target.popup).activity.isFinishing()
                        && !((IconThemePopup) target.popup).activity.isChangingConfigurations()) {
                    TextView tv = ((IconThemePopup) target.popup).loader.messageText;
                    if (tv != null) {
                        tv.setText(progress + "%");
                    }
                }
                return;
            }
            return;
        }
        if (resultCode == 200) {
            DownloadTarget target = callback;
            if (((IconThemePopup) target.popup).activity.isDestroyed() || ((IconThemePopup) target.popup).activity.isFinishing()
                    || ((IconThemePopup) target.popup).activity.isChangingConfigurations()) {
                return;
            }
            if (((IconThemePopup) target.popup).loader.isShowing()) {
                ((IconThemePopup) target.popup).loader.cancel();
            }
            LauncherUtils.showToast(R.string.error, ((IconThemePopup) target.popup).activity);
            new Thread(new d0_2(3, ((String) target.path), true)).start();
        }
    }

    public DownloadResultReceiver(Handler handler) {
        super(handler);
    }
}
