/*
 * FrameLayout holding one MAX native ad view, its loader and the current ad, which
 * NativeAdListener replaces and destroys.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public final class NativeAdContainer extends FrameLayout {
    public MaxNativeAdLoader loader;
    public MaxAd currentAd;

    public NativeAdContainer(Context context) {
        super(context);
    }
}
