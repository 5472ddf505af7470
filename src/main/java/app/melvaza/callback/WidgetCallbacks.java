/*
 * Connects ActivityMelvaZa to its tab mediator, the premium screen result and the rewarded ad.
 * onAdReady drops the loading dialog, then either shows the ad with a fresh instance of this class
 * as its close listener or offers a retry dialog. When a shown ad closes with the reward earned,
 * onAdClosed shows the selected animation.
 */
package app.melvaza.callback;

import android.graphics.Color;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;

import ads.RewardedAdManager;
import app.ads.settings.AdsPrefs;
import app.home.PrefsHelper;
import app.dialog.ErrorDialog;
import app.widget2.AnimTabLayout;
import callbacks.AdReadyListener;
import callbacks.ClickListener;

/**
 * Callbacks of ActivityMelvaZa: tab titles, the premium screen's result and the rewarded ad that
 * unlocks the selected animation.
 */
public final class WidgetCallbacks implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult>, AdReadyListener, ClickListener {
    public final ActivityMelvaZa widget;

    public WidgetCallbacks(ActivityMelvaZa widget) {
        this.widget = widget;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        AnimTabLayout tabView = new AnimTabLayout(widget);
        // Each tab gets a custom view whose text is black on the light theme and white otherwise.
        tabView.setTextColor(PrefsHelper.getAppSetting(widget).themeLight ? Color.BLACK : Color.WHITE);
        tab.setCustomView(tabView);
        tab.setText(widget.items.get(position).name);
    }

    /**
     * Back from the premium screen: a bought licence shows the animation that was picked.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        if (AdsPrefs.isPremium(widget) && widget.selectedImage != null) {
            widget.showAnimation(widget.selectedImage);
        }
    }

    @Override
    public final void onAdReady() {
        // An ad that becomes ready after the activity has finished or been destroyed is ignored.
        if (widget.isDestroyed() || widget.isFinishing()) {
            return;
        }
        if (widget.loadingDialog.isShowing()) {
            widget.loadingDialog.cancel();
        }
        // If the ad cannot be shown, the error dialog's agree button runs loadWithAd through
        // WidgetDialogCallbacks, which retries the load.
        if (RewardedAdManager.getInstance().isReady()) {
            RewardedAdManager.getInstance().show(widget, new WidgetCallbacks(widget));
        } else {
            new ErrorDialog(widget, R.string.error, R.string.check_net, R.string.try_again, new WidgetDialogCallbacks(widget)).show();
        }
    }

    @Override
    public final void onAdClosed(boolean rewarded) {
        // Closing the ad without the reward, or after the activity has gone, shows nothing.
        if (rewarded && !widget.isDestroyed() && !widget.isFinishing()) {
            widget.showAnimation(widget.selectedImage);
        }
    }
}
