// Stand-in for AppLovin MAX MaxNativeAdLoader: a load fails at once (posted).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxNativeAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onNativeAdLoadFailed(adUnitId, MaxError.NO_FILL));
        }
    }

    /**
     * Frees nothing here, while AppLovin MAX releases the given native ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
