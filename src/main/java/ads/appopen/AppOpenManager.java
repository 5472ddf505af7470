/*
 * Holds the app-open ad state shared by the controller and the callbacks: an AdMob ad, a MAX ad,
 * isLoading and isShowing flags, and two listeners. It is the MAX listener itself, so MAX load and
 * display events land here, while AdMob events go to AppOpenLoadCallback and FullScreenCallback.
 * retryOnFailure sets the fallback order. When false, a MAX failure starts an AdMob load; when
 * true, an AdMob failure starts a MAX load. The second failure in either chain ends loading and
 * signals loadListener.
 */
package ads.appopen;

import android.content.Context;

import callbacks.AdCloseListener;
import callbacks.AdReadyListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.ads.settings.AdsPrefs;

import java.util.Date;

public final class AppOpenManager implements MaxAdListener {
    public AppOpenAd appOpenAd = null;
    public final Context context;
    public boolean isLoading;
    public boolean isShowing;
    public AdReadyListener loadListener;
    public final MaxAppOpenAd maxAppOpenAd;
    public long loadTime = 0;
    public boolean retryOnFailure;
    public AdCloseListener showListener;

    public AppOpenManager(Context context) {
        this.context = context;
        this.maxAppOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", context);
        // Registering this object sends every MAX event to the overrides below.
        this.maxAppOpenAd.setListener(this);
        this.isLoading = false;
        this.isShowing = false;
    }

    public final boolean isAdAvailable() {
        // Either network's ad counts. For example, an ad loaded 3 hours ago gives 10800000 <
        // 14400000, which is true; one loaded 5 hours ago gives false.
        if (this.appOpenAd != null || this.maxAppOpenAd.isReady()) {
            // A loaded ad is considered stale after four hours.
            return new Date().getTime() - this.loadTime < 4 * 3600000L;
        }
        return false;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Records the click time the same way the AdMob path in FullScreenCallback does.
        AdsPrefs.recordClickTime(this.context);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Clearing isShowing before the listener runs lets a later showAdIfReady show again.
        // onAdClosed moves the app on as if the ad had closed.
        this.isShowing = false;
        AdCloseListener adCloseListener = this.showListener;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.isShowing = false;
        AdCloseListener adCloseListener = this.showListener;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // Here a true retryOnFailure means the AdMob attempt already failed, so loading ends and
        // the listener is told to go on.
        if (this.retryOnFailure) {
            this.isLoading = false;
            AdReadyListener adReadyListener = this.loadListener;
            if (adReadyListener != null) {
                adReadyListener.onAdReady();
            }
        } else {
            // Otherwise fall back to an AdMob load, whose result goes to AppOpenLoadCallback.
            AdRequest build = new AdRequest.Builder().build();
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
            AppOpenAd.load(this.context, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", build, appOpenLoadCallback);
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // maxAppOpenAd keeps the MAX ad itself, so only the flag and the timestamp change here.
        this.isLoading = false;
        this.loadTime = com.ironsource.adapters.ironsource.a_2.d();
        AdReadyListener adReadyListener = this.loadListener;
        if (adReadyListener != null) {
            adReadyListener.onAdReady();
        }
    }
}
