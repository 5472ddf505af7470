/*
 * Forwards AppLovin MAX rewarded-ad events to RewardedAdManager. A load, or a MAX failure after
 * Google already failed, calls loadCallback.onAdReady, so that call means loading ended, not that
 * an ad exists; callers check isReady. A MAX failure when MAX was tried first starts a Google
 * Mobile Ads load instead. The reward flag set here is passed to showCallback when the ad closes.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.settings.AdsPrefs;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final RewardedAdManager manager;

    public MaxRewardedListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (manager.loadCallback != null) {
            manager.loadCallback.onAdReady();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // show resets this to false before each display, so it reflects only the current ad.
        manager.rewarded = true;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdsPrefs.recordClickTime(manager.maxRewardedAd.getActivity());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdsPrefs.recordShowTime(manager.maxRewardedAd.getActivity());
        if (manager.showCallback != null) {
            // Callers get onAdClosed with true only if onUserRewarded fired before the ad was
            // hidden.
            manager.showCallback.onAdClosed(manager.rewarded);
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        if (manager.useGoogleAds) {
            if (manager.loadCallback != null) {
                manager.loadCallback.onAdReady();
            }
        } else {
            Activity activity = manager.maxRewardedAd.getActivity();
            RewardedAd.load(activity, "YOUR_ADMOB_REWARDED_ID", new AdRequest.Builder().build(), new RewardedLoadCallback(manager, activity));
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // If a Google ad is also held, show is called again and takes the Google branch, since
        // show checks rewardedAd first; otherwise the caller gets onAdClosed with the reward flag
        // as it stands.
        if (manager.rewardedAd != null) {
            manager.show(manager.maxRewardedAd.getActivity(), manager.showCallback);
            return;
        }
        if (manager.showCallback != null) {
            manager.showCallback.onAdClosed(manager.rewarded);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }
}
