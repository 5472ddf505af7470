/*
 * Page indicator strip for a launcher pager that switches between a "search" pill (icon plus
 * label) and a row of page dots. Both sit centred in an inner RelativeLayout with a layout
 * transition, so visibility changes animate. createDots rebuilds the dots. setPageShow highlights
 * one dot, reveals the dot row and schedules the ro runnable one second later. setStatusView
 * cancels any pending ro and either pins the dots (RING) or schedules ro again. Taps on the pill
 * and on the dot row go to DotClickListener with indices 0 and 1. The host is stored by
 * setOnDotPagerClick. Every size is a percentage of screen width.
 */
package com.ralsarix.ilauncher.lite.custom;

import app.ui.DisplayMode;
import app.ui.DotClickListener;
import app.ui.PagerHost;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.i_2;

import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;

import java.util.ArrayList;

import app.home.LauncherUtils;

public class ViewDotPagerNew extends RelativeLayout {
    public ArrayList<View> arr;
    public LinearLayout searchLy;
    public LinearLayout ly;
    public Handler handler;
    public DisplayMode status;
    public PagerHost onListener;
    /**
     * Runnable posted on handler by setPageShow and setStatusView. Each caller removes any pending
     * copy first, so at most one is queued at a time.
     */
    public final i_2 ro;

    public ViewDotPagerNew(final Context context, final AttributeSet set) {
        super(context, set);
        this.ro = new i_2(this, 29);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // At a screen width of 1080 px the strip is 75 px tall, each row is at least 228 px wide
        // and padding is 10 px.
        int height = (7*screenWidth)/100;
        int dotPadding = (int) (21.2F * screenWidth / 100.0F);
        int padding = screenWidth/100;
        this.arr = new ArrayList<>();
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutTransition(LauncherUtils.createLayoutTransition());
        // -2 is WRAP_CONTENT, and -1 turns CENTER_IN_PARENT on.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        this.addView((View) relativeLayout, (ViewGroup.LayoutParams) layoutParams);

        this.ly = new LinearLayout(context);
        this.ly.setOrientation(LinearLayout.HORIZONTAL);
        this.ly.setGravity(Gravity.CENTER);
        this.ly.setMinimumWidth(dotPadding);
        // The dot row starts hidden, so the search pill is what shows first.
        this.ly.setVisibility(View.GONE);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, height);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        relativeLayout.addView((View)this.ly, (ViewGroup.LayoutParams)layoutParams2);

        this.searchLy = new LinearLayout(context);
        this.searchLy.setOrientation(LinearLayout.HORIZONTAL);
        this.searchLy.setGravity(Gravity.CENTER);
        this.searchLy.setMinimumWidth(dotPadding);
        this.searchLy.setPadding(padding, 0, padding, 0);
        final RelativeLayout.LayoutParams layoutParams3 = a_2.e(-2, height, 13);
        relativeLayout.addView((View)this.searchLy, (ViewGroup.LayoutParams)layoutParams3);

        final ImageView imageView = new ImageView(context);
        imageView.setAlpha(0.83f);
        imageView.setImageResource(R.drawable.ic_search);
        imageView.setPadding(padding, 0, padding, 0);
        // The icon's width and height are 4.4% and 2.3% of screen width, which is 47 x 24 px at
        // 1080 px.
        this.searchLy.addView((View)imageView, (int) (4.4F * screenWidth / 100.0F), (int) (screenWidth * 2.3F / 100.0F));

        final MyText textView = new MyText(context);
        textView.setAlpha(0.8f);
        textView.applyResponsiveStyle(2.75f, 500);
        textView.setTextColor(Color.WHITE);
        textView.setText(R.string.search);
        textView.setPadding(padding /4, 0, padding, 0);
        this.searchLy.addView((View) textView, -2, -2);

        // Handler() binds to the looper of the thread that builds this view, so ro runs on that
        // thread.
        this.handler = new Handler();
        this.status = DisplayMode.DEFAULT;

        searchLy.setOnClickListener(new DotClickListener(this, 0));
        ly.setOnClickListener(new DotClickListener(this, 1));
    }

    /**
     * Rebuilds the dot row from scratch. Only pages 1 through count - 2 get a dot, so the first
     * and last pages have none, and count of 2 or less gives no dots. Dot for page i is stored at
     * arr index i - 1. Example: count 5 creates dots for pages 1, 2 and 3.
     */
    public final void createDots(final int selected, final int count) {
        this.ly.removeAllViews();
        this.arr.clear();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px each dot is 16 px square with 9 px side margins.
        int px = (int) (0.85F * screenWidth / 100.0F);
        int px2 = (int) (1.55F * screenWidth / 100.0F);
        for (int i = 1; i < count - 1; ++i) {
            final View dot = new View(this.getContext());
            dot.setAlpha(0.8f);
            // selected is compared with the page number i, not the list index, matching the page -
            // 1 mapping in setPageShow.
            if (i == selected) {
                dot.setBackgroundResource(R.drawable.dot_choose);
            }
            else {
                dot.setBackgroundResource(R.drawable.dot_default);
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(px2, px2);
            layoutParams.setMargins(px, 0, px, 0);
            this.ly.addView(dot, (ViewGroup.LayoutParams)layoutParams);
            this.arr.add(dot);
        }
    }

    public void setOnDotPagerClick(final PagerHost onListener) {
        this.onListener = onListener;
    }

    /**
     * Pages without a dot, such as the first and last, fail the range check and leave visibility
     * and pending callbacks untouched.
     */
    public void setPageShow(final int page) {
        final int index = page - 1;
        if (index >= 0 && index < this.arr.size()) {
            for (int i = 0; i < this.arr.size(); ++i) {
                if (i == index) {
                    this.arr.get(i).setBackgroundResource(R.drawable.dot_choose);
                }
                else {
                    this.arr.get(i).setBackgroundResource(R.drawable.dot_default);
                }
            }
            // Cancelling first restarts the one-second delay on every page change instead of
            // queuing several runnables.
            this.handler.removeCallbacks(this.ro);
            this.handler.postDelayed(this.ro, 1000);
            this.ly.setVisibility(View.VISIBLE);
            this.searchLy.setVisibility(View.GONE);
        }
    }

    /**
     * In RING mode the dots stay visible with nothing scheduled. Any other mode schedules ro after
     * one second.
     */
    public void setStatusView(final DisplayMode status) {
        this.status = status;
        this.handler.removeCallbacks(this.ro);
        if (this.status == DisplayMode.RING) {
            this.ly.setVisibility(View.VISIBLE);
            this.searchLy.setVisibility(View.GONE);
        }
        else {
            this.handler.postDelayed(this.ro, 1000);
        }
    }


}
