/*
 * Holds a native ad, its ad info and an action code as a Runnable, so the call can be posted to
 * run later; run passes both to one of two static methods on the ad class.
 */
package app.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final int action;
    public final AdInfo adInfo;
    public final LevelPlayNativeAd nativeAd;

    public NativeAdTask(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo, int i) {
        action = i;
        nativeAd = levelPlayNativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Action 0 takes the first branch; every other value, negatives included, falls to the
        // default branch.
        switch (action) {
            case 0:
                LevelPlayNativeAd.e(nativeAd, adInfo);
                return;
            default:
                LevelPlayNativeAd.c(nativeAd, adInfo);
        }
    }
}
