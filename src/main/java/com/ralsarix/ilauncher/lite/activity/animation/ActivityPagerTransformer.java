/*
 * Lets the user preview and choose a page transition for the launcher's pager. applyTransformer
 * stores the chosen index in the shared settings, rebuilds a demo ViewPager2 with a fresh adapter
 * and page transformer, and moves the highlight in a horizontal list of transformers. When the
 * call comes from the list, it also replays a reveal animation across the pager's width. The
 * banner ad pauses, resumes and is destroyed with the activity.
 */
package com.ralsarix.ilauncher.lite.activity.animation;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.ActionDispatcher;

import com.ralsarix.ilauncher.lite.R;
import com.zenlerix.myadslibrary.ads.BannerView;

import app.home.LauncherUtils;

import listener.RevealUpdateListener;

import ui.theme2.ThemedActivity;

import transformer.TransformerAdapter;
import transformer.PagerTransformerAdapter;

import app.ui2.ToolbarClickListener;

public class ActivityPagerTransformer extends ThemedActivity {

    public static final int NONE;

    public int transformerIndex;
    public ViewPager2 viewPager;
    /**
     * Set to true on every accepted applyTransformer call, including the first one from onCreate.
     */
    public boolean transformerChanged;

    static {
        NONE = 0;
    }

    public ActivityPagerTransformer() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transformer);
        ImageView backButton = (ImageView) findViewById(R.id.im_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        backButton.setOnClickListener(new ToolbarClickListener(this, 0));
        if (settings.themeLight) {
            findViewById(R.id.v_main).setBackgroundColor(getResources().getColor(R.color.color_bg_main));
        } else {
            findViewById(R.id.v_main).setBackgroundColor(getResources().getColor(R.color.color_bg_main_dark));
            backButton.setColorFilter(Color.WHITE);
            tvTitle.setTextColor(Color.WHITE);
        }
        bannerView = (BannerView) findViewById(R.id.v_ads);
        viewPager = (ViewPager2) findViewById(R.id.vp_transformer);
        // Runs before the list adapter exists, so the highlight update inside is skipped and no
        // animation plays. The adapter is then created with the saved index already selected.
        applyTransformer(settings.pagerTransformer, false);

        RecyclerView rvTransformer = (RecyclerView) findViewById(R.id.rv_icon);
        transformerAdapter = new TransformerAdapter(settings.pagerTransformer, new ActionDispatcher(this, 19));
        rvTransformer.setAdapter(transformerAdapter);
        rvTransformer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        View doneButton = (View) findViewById(R.id.tv_done);
        doneButton.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    public TransformerAdapter transformerAdapter;
    /**
     * While true, applyTransformer returns without changing the settings, the pager or the list.
     */
    public boolean transformerLocked;
    public BannerView bannerView;

    public final void startEntranceAnimation() {
        // The pager's width is read when this is called, so a pager not yet laid out gives an
        // animation from 0 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, viewPager.getWidth());
        valueAnimator.addUpdateListener(new RevealUpdateListener(this, 3));
        valueAnimator.addListener(new d_2(this, 8));
        valueAnimator.setDuration(700);
        valueAnimator.setStartDelay(200);
        valueAnimator.start();
    }

    public final void applyTransformer(int index, boolean fromList) {
        if (transformerLocked) return;
        settings.pagerTransformer = index;
        // A new adapter on each call resets the pager's pages before position 1000 is set without
        // smooth scrolling and the new transformer is attached.
        viewPager.setAdapter(new PagerTransformerAdapter());
        viewPager.setCurrentItem(1000, false);
        viewPager.setPageTransformer(LauncherUtils.createPageTransformer(settings, null));
        if (transformerAdapter != null) {
            // Notifying both the old row and the new row redraws the highlight; choosing the same
            // index notifies that row twice.
            int old = transformerAdapter.selectedPosition;
            transformerAdapter.selectedPosition = index;
            transformerAdapter.notifyItemChanged(old);
            transformerAdapter.notifyItemChanged(index);
        }
        transformerChanged = true;
        if (fromList) {
            startEntranceAnimation();
        }
    }

    @Override
    public final void onDestroy() {
        // Ads are destroyed and paused before the superclass call, and resumed after it.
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
