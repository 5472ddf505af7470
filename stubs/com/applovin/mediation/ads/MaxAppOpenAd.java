// Stand-in for AppLovin MAX MaxAppOpenAd: a load fails at once (posted), never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    public final String adUnitId;
    public MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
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
     * Displays nothing and calls no listener, whereas AppLovin MAX shows a loaded ad.
     */
    public void showAd() {
    }
}
