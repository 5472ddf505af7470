/*
 * Splash screen that applies the saved light or dark bar colours, starts Firebase and attaches a
 * listener to the remote-config fetch. It then either loads an app-open ad through
 * AppOpenController or moves on directly when ads are off. A 4.3-second reveal animation, driven
 * by the display's real size, plays in the meantime. onPause and onResume flip the controller's
 * shouldFinish flag while the activity leaves and returns to the foreground.
 */
package com.ralsarix.ilauncher.lite.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ActionDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.ViewProgress;
import com.zenlerix.myadslibrary.MyApplication;

import app.dispatch.CallbackDispatcher;

import app.home.PrefsHelper;

import ads.appopen.AppOpenManager;
import ads.appopen.AppOpenController;
import ads.appopen.AppOpenLoadCallback;
import ads.appopen.LoadTimer;

import listener.RevealUpdateListener;

import app.picker.adapters.AdFallbackAction;

import app.ads.settings.AdsPrefs;

import remoteconfig.RemoteConfigFetchTask;

import firebase.FirebaseApp;

public class ActivitySplash extends AppCompatActivity {

    public static final int NONE;

    /**
     * Read from shared preferences in onCreate and true when the key is absent; firstOpenFlag is
     * given the same value.
     */
    public boolean isFirstOpen;
    public AppOpenController adController;
    public boolean firstOpenFlag;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only the light theme adds the light-bar flags, each on the API level that introduced it;
        // the dark theme just sets the bar colours.
        if (!PrefsHelper.getAppSetting(this).themeLight) {
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_main_dark));
            window.setNavigationBarColor(getResources().getColor(R.color.color_bg_main_dark));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_main));
            window.setNavigationBarColor(getResources().getColor(R.color.color_bg_main));
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flag);
        }

        setContentView(R.layout.activity_splash);
        mainView = findViewById(R.id.v_main);
        progressView = (ViewProgress) findViewById(R.id.v_pro);
        progressText = (TextView) findViewById(R.id.tv_pro);
        View im = findViewById(R.id.im_logo);
        im.animate().setDuration(1000).alpha(1).setStartDelay(300);
        // The app is initialized before getInstance, and checkNotDeleted runs before its component
        // runtime is used to reach the remote-config fetch task. Completion of that task is
        // handled by CallbackDispatcher with code 19.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        RemoteConfigFetchTask task = app.componentRuntime.get(remoteconfig.ConfigComponent.class).getFetchTask();
        task.getTask().addOnCompleteListener(new CallbackDispatcher(this, 19, task));
        isFirstOpen = getSharedPreferences("iLauncher", 0).
                getBoolean("is_fist_open", true);
        firstOpenFlag = isFirstOpen;
        ActionDispatcher onAdsFinished = new ActionDispatcher(this, 18);
        AppOpenController controller = new AppOpenController(this, onAdsFinished);
        adController = controller;
        // Load the app-open ad when ads are enabled, otherwise finish straight away
        MyApplication application = controller.myApplication;
        // When ads are enabled, each branch below either runs the fallback or starts a load, and
        // afterwards the LoadTimer starts with tickCount reset to 0. With no application, or with
        // ads disabled, no timer is used and the next screen is launched right away.
        if (application != null && !AdsPrefs.isAdsDisabled(this)) {
            AdFallbackAction fallback = new AdFallbackAction(controller, 11);
            AppOpenManager adManager = application.adManager;
            if (adManager == null) {
                fallback.run();
            } else if (!adManager.isLoading && !adManager.isAdAvailable()) {
                Context context = adManager.context;
                if (!AdsPrefs.isAdsDisabled(context) && AdsPrefs.canRequestAds(context)) {
                    // isLoading is set before the request, so a later pass through the check above
                    // skips loading. retryOnFailure takes the result of useAppOpenAd, and the same
                    // result chooses between AppOpenAd.load and maxAppOpenAd.loadAd.
                    adManager.loadListener = fallback;
                    adManager.isLoading = true;
                    if (adManager.retryOnFailure = AdsPrefs.useAppOpenAd(context)) {
                        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(),
                                new AppOpenLoadCallback(adManager));
                    } else {
                        adManager.maxAppOpenAd.loadAd();
                    }
                } else {
                    fallback.run();
                }
            } else {
                fallback.run();
            }
            controller.tickCount = 0;
            (controller.timer = new LoadTimer(controller)).start();
        } else {
            onAdsFinished.launchNextScreen();
        }
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        // A single-value float animator runs its value up to 1. RevealUpdateListener receives the
        // real display size, which includes the system bars.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1);
        valueAnimator.addUpdateListener(new RevealUpdateListener(this, 1, point));
        valueAnimator.setDuration(4300);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.8f));
        valueAnimator.setStartDelay(300);
        valueAnimator.start();
    }

    public ViewProgress progressView;
    public TextView progressText;
    public View mainView;

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the controller while the activity is paused, and onResume clears the mark again.
        // Both methods check for null because the controller exists only after onCreate has
        // reached the ad setup.
        if(adController!=null){
            adController.shouldFinish = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adController!=null){
            adController.shouldFinish = false;
        }
    }
}
