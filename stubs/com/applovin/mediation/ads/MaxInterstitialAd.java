// Stand-in for AppLovin MAX MaxInterstitialAd: a load fails at once (posted), never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, MaxError.NO_FILL));
        }
    }

    /**
     * Displays nothing and calls no listener method, while AppLovin MAX shows the loaded ad.
     */
    public void showAd() {
    }
}
