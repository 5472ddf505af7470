/*
 * Handles AppLovin MAX banner events for a BannerView the same way BannerAdListener handles Google
 * ones: clicks record the click time and load failures destroy the banner's ads and hide it. The
 * other events do nothing.
 */
package ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.zenlerix.myadslibrary.ads.BannerView;

import app.ads.settings.AdsPrefs;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final BannerView banner;

    public MaxBannerAdListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    /**
     * Banner clicks are stored through the same AdsPrefs call the interstitial and rewarded
     * listeners use.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        AdsPrefs.recordClickTime(banner.getContext());
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        banner.destroyAds();
        // GONE, so a banner that failed to load leaves no empty space.
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
