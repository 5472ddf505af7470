// Stand-in for AppLovin MAX MaxNativeAdView (never filled, since no native ad loads).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void b(MaxNativeAd ad, View view) {
    }
}
