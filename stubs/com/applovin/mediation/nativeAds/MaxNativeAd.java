// Stand-in for AppLovin MAX MaxNativeAd.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
