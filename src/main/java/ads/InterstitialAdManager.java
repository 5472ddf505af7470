/*
 * Loads one interstitial ad at a time: Google Mobile Ads first when AdsPrefs allows the package,
 * AppLovin MAX otherwise, and each load callback falls back to the other network on failure. The
 * loading flag is shared with InterstitialLoadCallback and MaxInterstitialListener, which clear it
 * when a load ends. A ready ad is held in interstitialAd or maxInterstitialAd. The Handler's
 * callback is built from this manager, and the MAX listener posts message 1 to it after an ad
 * closes or fails to display.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.applovin.exoplayer2.l.a0_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.settings.AdsPrefs;

import callbacks.AdCloseListener;

public final class InterstitialAdManager {
    public final MaxInterstitialListener maxListener;
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAdManager instance;
    /**
     * Set before a request starts and cleared by the load callbacks, so a second request is
     * refused while one is in flight.
     */
    public boolean loading = false;
    public InterstitialAd interstitialAd;
    public AdCloseListener callback;
    public MaxInterstitialAd maxInterstitialAd;
    public boolean useGoogleAds;
    public final Handler handler;

    public InterstitialAdManager() {
        var callback = new a0_2(this, 12);
        maxListener = new MaxInterstitialListener(this);
        handler = new Handler(callback);
    }

    public void loadInterstitial(Activity activity) {
        // Premium users and users still inside the click cooldown skip loading and fall through to
        // the end, which clears loading.
        if (!AdsPrefs.isPremium(activity) && AdsPrefs.isClickCooldownOver(activity)) {
            boolean ready;
            // A held Google ad counts as ready without further checks; a MAX ad counts only when
            // it reports isReady.
            if (interstitialAd == null) {
                ready = maxInterstitialAd != null && maxInterstitialAd.isReady();
            } else {
                ready = true;
            }
            if (!ready) {
                if (loading) {
                    return;
                }
                loading = true;
                useGoogleAds = AdsPrefs.isPackageAllowed(activity);
                // Created on both paths: it is the fallback when the Google load fails, and the
                // listeners read the activity back from it.
                maxInterstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
                maxInterstitialAd.setListener(maxListener);
                if (useGoogleAds) {
                    InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_ID", new AdRequest.Builder().build(),
                            new InterstitialLoadCallback(this));
                } else {
                    maxInterstitialAd.loadAd();
                }
                return;
            }
        }
        // Reached when ads are off or an ad is already ready.
        loading = false;
    }
}
