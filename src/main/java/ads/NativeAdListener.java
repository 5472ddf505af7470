/*
 * Places each loaded AppLovin MAX native ad into a NativeAdContainer, records clicks through
 * AdsPrefs and hides the container when loading fails.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.settings.AdsPrefs;

public final class NativeAdListener extends MaxNativeAdListener {
    public final NativeAdContainer container;

    public NativeAdListener(NativeAdContainer container) {
        super();
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed through the container's loader before the reference is
        // replaced, so only one ad is held; loader must be set whenever currentAd is non-null.
        if (container.currentAd != null) {
            container.loader.destroy(container.currentAd);
        }
        container.currentAd = ad;
        container.removeAllViews();
        // Height is 25/30 of the screen width: on a 1080 px wide screen the ad is 900 px tall. The
        // -1 width is MATCH_PARENT.
        int width = container.getResources().getDisplayMetrics().widthPixels * 25 / 30;
        container.addView(nativeAdView, new FrameLayout.LayoutParams(-1, width));
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        AdsPrefs.recordClickTime(container.getContext());
    }

    @Override
    public void onNativeAdLoadFailed(String loader, MaxError error) {
        container.setVisibility(View.GONE);
    }
}
