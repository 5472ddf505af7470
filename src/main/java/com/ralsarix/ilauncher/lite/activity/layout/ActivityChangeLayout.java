/*
 * Builds a settings screen as a vertical column: a scroll view holding a ChangeIconLayout in mode
 * 1, with a banner ad below it. The layout's text and icon size seek bars are given the scroll
 * view, and the activity is set as the layout's host. The banner is paused, resumed and destroyed
 * together with the activity.
 */
package com.ralsarix.ilauncher.lite.activity.layout;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ui.theme2.ThemedActivity;

import com.zenlerix.myadslibrary.ads.BannerView;

import app.download.ui.ChangeIconLayout;

import settings.theme.LayoutCallback;

import app.consent.LauncherChecker;

import app.ui.SeekBarView;
import app.ui.TouchScrollView;

public class ActivityChangeLayout extends ThemedActivity implements LayoutCallback {
    public BannerView bannerView;

    public ActivityChangeLayout() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TouchScrollView contentScroll = new TouchScrollView(this);
        contentScroll.setFillViewport(true);
        contentScroll.setVerticalScrollBarEnabled(false);
        LauncherChecker.configureScrollView(contentScroll);
        // Both seek bars hold a reference to the scroll view that contains them.
        ChangeIconLayout contentLayout = new ChangeIconLayout(this, 1);
        contentLayout.host = this;
        ((SeekBarView) contentLayout.textSizeBar).setMyScrollView(contentScroll);
        ((SeekBarView) contentLayout.iconSizeBar).setMyScrollView(contentScroll);
        contentScroll.addView(contentLayout, -1, -1);
        // A height of 0 with weight 1 makes the scroll view take all the space the banner leaves.
        layout.addView(contentScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        bannerView = new BannerView(this);
        // -1, -2 means MATCH_PARENT width and WRAP_CONTENT height, so the banner keeps its own
        // height.
        layout.addView(bannerView, -1, -2);

        setContentView(layout);
    }

    @Override
    public final void onDestroy() {
        bannerView.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        bannerView.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        bannerView.resumeAds();
    }

}
