/*
 * Shows a full-screen guide screen. It first sets the system bar colours and layout flags from the
 * stored light or dark theme setting. It then inflates the layout and loads a background drawable
 * and a demo image from assets with Glide. The demo image is sized from the screen width, and the
 * container and image are handed to GuideController with this activity as its listener.
 */
package com.ralsarix.ilauncher.lite.activity.guild;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.R;

import guide.GuideController;

import app.home.PrefsHelper;

import listener.GuideListener;

public class ActivityGuild extends AppCompatActivity implements GuideListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        window.setStatusBarColor(Color.TRANSPARENT);
        int launcherUiVisibility;

        if (PrefsHelper.getAppSetting(this).themeLight) {
            window.setNavigationBarColor(Color.WHITE);
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only exists from API 26, so older releases get
            // the same flags without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                launcherUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                launcherUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        } else {
            window.setNavigationBarColor(Color.BLACK);
            launcherUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the transparent status bar
        // without the layout jumping when bars change.
        window.getDecorView().setSystemUiVisibility(launcherUiVisibility);

        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.activity_guild);
        ImageView imageView = findViewById(R.id.im_bg);
        Glide
                .with(this)
                .load(R.drawable.bg_guild)
                .into(imageView);
        RelativeLayout viewMain = findViewById(R.id.rl_main);
        viewMain.setBackgroundColor(Color.WHITE);
        ImageView im_demo = new ImageView(this);
        im_demo.setAdjustViewBounds(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The margin unit is 11.5% of the screen width, using integer division; for a 1080 px
        // screen, 1080 * 115 / 1000 = 124.
        int mg = widthScreen * 115 / 1000;

        // With mg = 124, the demo image gets 62 px margins left and right and 248 px margins top
        // and bottom.
        params.setMargins(mg / 2, mg * 2, mg / 2, mg * 2);
        viewMain.addView(im_demo, params);
        Glide
                .with(this)
                .load("file:///android_asset/guild/im_guild_home.webp")
                .into(im_demo);


        // The controller is not stored in a field; it works only through the container, the demo
        // view and the listener passed to it.
        new GuideController(viewMain, im_demo, this);


    }
}
