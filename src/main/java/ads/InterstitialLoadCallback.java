/*
 * Receives the result of a Google Mobile Ads interstitial load for InterstitialAdManager, storing
 * the ad and clearing the loading flag on success.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // useGoogleAds true means Google was tried first, so MAX is tried next with its listener
        // already attached; otherwise this was the fallback, both networks failed, and loading
        // ends.
        if (manager.useGoogleAds) {
            manager.maxInterstitialAd.loadAd();
        } else {
            manager.loading = false;
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        manager.loading = false;
        manager.interstitialAd = interstitialAd;
    }
}
