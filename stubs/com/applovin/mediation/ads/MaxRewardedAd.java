// Stand-in for AppLovin MAX MaxRewardedAd: a load fails at once (posted), never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxRewardedAdListener listener;

    public MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        MaxRewardedAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, MaxError.NO_FILL));
        }
    }

    /**
     * Displays nothing and calls no listener, whereas AppLovin MAX shows a loaded rewarded ad.
     */
    public void showAd() {
    }
}
