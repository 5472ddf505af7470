/*
 * Drives the AppLovin MAX side of InterstitialAdManager. It clears the loading flag when an ad
 * loads, and falls back to a Google Mobile Ads load when MAX was the first choice and fails. After
 * an ad closes or fails to display, it posts message 1 to the manager's handler and starts loading
 * the next ad.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.settings.AdsPrefs;

public final class MaxInterstitialListener implements MaxAdListener {
    public final InterstitialAdManager manager;

    public MaxInterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        manager.loading = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdsPrefs.recordShowTime(manager.maxInterstitialAd.getActivity());
        manager.handler.sendEmptyMessage(1);
        // Preloads the next ad; loadInterstitial returns early if ads are off, the cooldown is
        // running or an ad is ready.
        manager.loadInterstitial(manager.maxInterstitialAd.getActivity());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdsPrefs.recordClickTime(manager.maxInterstitialAd.getActivity());
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // useGoogleAds true means this MAX load was the fallback, so both networks failed and
        // loading ends.
        if (manager.useGoogleAds) {
            manager.loading = false;
        } else {
            InterstitialAd.load(manager.maxInterstitialAd.getActivity(), "YOUR_ADMOB_INTERSTITIAL_ID", new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(manager));
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.handler.sendEmptyMessage(1);
        manager.loadInterstitial(manager.maxInterstitialAd.getActivity());
    }

}
