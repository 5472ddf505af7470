/*
 * Receives the result of an AdMob app-open load for an AppOpenManager, stores the ad on success
 * and tells the manager's loadListener when loading has ended.
 */
package ads.appopen;

import callbacks.AdReadyListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager manager = this.manager;
        // With retryOnFailure set, an AdMob failure falls back to a MAX load, whose result arrives
        // in AppOpenManager's listener methods. Otherwise loading stops and the listener is still
        // told to go on.
        if (manager.retryOnFailure) {
            manager.maxAppOpenAd.loadAd();
        } else {
            this.manager.isLoading = false;
            AdReadyListener adReadyListener = this.manager.loadListener;
            if (adReadyListener != null) {
                adReadyListener.onAdReady();
            }
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.manager;
        // Storing the ad is what lets isAdAvailable return true and the controller show it.
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.isLoading = false;
        // isAdAvailable measures the four-hour age limit against this value.
        appOpenManager.loadTime = com.ironsource.adapters.ironsource.a_2.d();
        AdReadyListener adReadyListener = this.manager.loadListener;
        if (adReadyListener != null) {
            adReadyListener.onAdReady();
        }
    }
}
