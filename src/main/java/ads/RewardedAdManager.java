/*
 * Loads and shows one rewarded ad through a shared instance: Google Mobile Ads when AdsPrefs
 * allows the package, AppLovin MAX otherwise, with RewardedLoadCallback and MaxRewardedListener
 * falling back to the other network. load stores the caller's AdReadyListener, which the callbacks
 * call when loading ends, with or without an ad. show stores the ClickListener that gets the
 * reward flag when the ad closes. show expects load to have run first, since it reads
 * maxRewardedAd when no Google ad is held.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.settings.AdsPrefs;

import ads.appopen.FullScreenCallback;
import callbacks.AdReadyListener;
import callbacks.ClickListener;

import app.picker.adapters.AdFallbackAction;

public final class RewardedAdManager {
    public final MaxRewardedListener maxListener;
    public boolean rewarded;
    @SuppressLint("StaticFieldLeak")
    public static RewardedAdManager instance;
    public boolean useGoogleAds;
    public ClickListener showCallback;
    public AdReadyListener loadCallback;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    public RewardedAdManager() {
        maxListener = new MaxRewardedListener(this);
    }

    /**
     * A held Google ad counts as ready without further checks; otherwise the MAX ad must exist and
     * report isReady.
     */
    public boolean isReady() {
        if (rewardedAd == null) {
            return maxRewardedAd != null && maxRewardedAd.isReady();
        }
        return true;
    }

    public void load(Activity activity, AdReadyListener callback) {
        // When an ad is already loaded, no request is made and the callback runs at once, before
        // loadCallback is replaced.
        if (isReady()) {
            callback.onAdReady();
            return;
        }
        loadCallback = callback;
        // Chosen on each load, and read later by both callbacks to tell which network was tried
        // first.
        useGoogleAds = AdsPrefs.isPackageAllowed(activity);
        if (useGoogleAds) {
            RewardedAd.load(activity, "YOUR_ADMOB_REWARDED_ID", new AdRequest.Builder().build(), new RewardedLoadCallback(this, activity));
        } else {
            maxRewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", activity);
            maxRewardedAd.setListener(maxListener);
            maxRewardedAd.loadAd();
        }
    }

    public void show(Activity activity, ClickListener callback) {
        showCallback = callback;
        // Cleared before showing so that a reward from an earlier ad is not reported for this one.
        rewarded = false;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, activity, callback));
            rewardedAd.show(activity, new AdFallbackAction(this, 13));
        } else if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
        } else if (callback != null) {
            callback.onAdClosed(rewarded);
        }
    }
}
