// Stand-in for the maker's ads library banner view: it never loads an ad and takes no space.
package com.zenlerix.myadslibrary.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void destroyAds() {
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
