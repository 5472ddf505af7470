/*
 * Serves as the AdMob full-screen callback for two owners, chosen by the constructor: mode 0 for
 * an AppOpenManager with an AdFallbackAction, and mode 1 for a RewardedAdManager with a
 * ClickListener. Each override switches on mode and casts owner and callback back to the matching
 * types, so the constructor's pairing decides which casts are valid. A dismissed ad clears the
 * owner's stored ad and notifies the callback. A failed show clears the ad too, then either
 * notifies (app-open) or asks the manager to show again (rewarded).
 */
package ads.appopen;

import android.app.Activity;

import ads.RewardedAdManager;
import app.ads.settings.AdsPrefs;
import app.picker.adapters.AdFallbackAction;
import callbacks.AdCloseListener;
import callbacks.ClickListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Any value other than 0 is handled as the rewarded case.
     */
    public final int mode;
    /**
     * Typed as Object so one field serves both managers; mode decides the cast.
     */
    public final Object owner;
    public final Object callback;
    public final Activity activity;

    public FullScreenCallback(RewardedAdManager rewardedAdManager, Activity activity, ClickListener clickListener) {
        this.mode = 1;
        this.owner = rewardedAdManager;
        this.activity = activity;
        this.callback = clickListener;
    }

    public FullScreenCallback(AppOpenManager appOpenManager, AdFallbackAction adFallbackAction, Activity activity) {
        this.mode = 0;
        this.owner = appOpenManager;
        this.callback = adFallbackAction;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                // App-open clicks are recorded against the activity passed in; rewarded clicks use
                // the activity held by the MAX rewarded ad.
                AdsPrefs.recordClickTime(this.activity);
                break;
            default:
                super.onAdClicked();
                AdsPrefs.recordClickTime(((RewardedAdManager) this.owner).maxRewardedAd.getActivity());
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.owner;
                // With this cleared, isAdAvailable depends only on the MAX ad until a new AdMob ad
                // loads.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowing = false;
                AdCloseListener adCloseListener = (AdCloseListener) this.callback;
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                    break;
                }
                break;
            default:
                // Only the rewarded path records the show time on dismissal.
                AdsPrefs.recordShowTime(this.activity);
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.owner;
                rewardedAdManager.rewardedAd = null;
                ClickListener clickListener = (ClickListener) this.callback;
                if (clickListener != null) {
                    // Passes the manager's rewarded field on to the listener.
                    clickListener.onAdClosed(rewardedAdManager.rewarded);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.owner;
                // Same clean-up as dismissal, so a failed show moves the app on just as a closed
                // ad does.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowing = false;
                AdCloseListener adCloseListener = (AdCloseListener) this.callback;
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                    break;
                }
                break;
            // The rewarded case clears the stored ad and asks the manager to show again with the
            // same listener, instead of notifying that listener directly.
            default:
                ((RewardedAdManager) this.owner).rewardedAd = null;
                ((RewardedAdManager) this.owner).show(this.activity, (ClickListener) this.callback);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // Nothing to do for app-open, because isShowing was already set before show was
                // called.
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }
}
