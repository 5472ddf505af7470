// Stand-in for the maker's ads library cross-promotion view: no promoted app is ever selected.
package com.zenlerix.myadslibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewOtherAds extends FrameLayout {
    public OtherAd selectedAd;

    public ViewOtherAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void loadNativeAd(ViewOtherAds view, Handler handler) {
    }

    public static class OtherAd {
        public String pkg;
    }
}
