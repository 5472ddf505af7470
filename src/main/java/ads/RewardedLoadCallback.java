/*
 * Handles the Google Mobile Ads rewarded load for RewardedAdManager. It keeps the activity so it
 * can start the AppLovin MAX fallback. A loaded ad is stored on the manager before loadCallback is
 * told that loading ended.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedLoadCallback(RewardedAdManager manager, Activity activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // useGoogleAds true means Google was tried first, so MAX is loaded with the manager's
        // listener, and a MAX failure then reports back through loadCallback. Otherwise MAX
        // already failed, so rewardedAd is cleared and loadCallback is called with nothing ready.
        if (manager.useGoogleAds) {
            manager.maxRewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", activity);
            manager.maxRewardedAd.setListener(manager.maxListener);
            manager.maxRewardedAd.loadAd();
        } else {
            manager.rewardedAd = null;
            if (manager.loadCallback != null) {
                manager.loadCallback.onAdReady();
            }
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
        if (manager.loadCallback != null) {
            manager.loadCallback.onAdReady();
        }
    }

}
