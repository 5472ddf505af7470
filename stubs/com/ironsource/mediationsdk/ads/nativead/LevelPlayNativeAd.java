// Stand-in for IronSource LevelPlayNativeAd; its listener relays do nothing (no native ad ever loads).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad, AdInfo adInfo) {
    }

    public static void e(LevelPlayNativeAd ad, AdInfo adInfo) {
    }
}
