/*
 * Handles Google Mobile Ads banner events for a BannerView: a click stores the click time through
 * AdsPrefs, and a failed load calls the banner's destroyAds and hides the view.
 */
package ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zenlerix.myadslibrary.ads.BannerView;

import app.ads.settings.AdsPrefs;

public final class BannerAdListener extends AdListener {
    public final BannerView banner;

    public BannerAdListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsPrefs.recordClickTime(banner.getContext());
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        banner.destroyAds();
        // GONE rather than INVISIBLE, so the empty banner takes no room in the layout.
        banner.setVisibility(View.GONE);
    }
}
