/*
 * Lists apps so the user can choose which to hide, inside a HiddenAppsView that also holds a
 * banner ad. onCreate shows a loading dialog and asks HomeManager to load the installed
 * applications. ActionDispatcher with code 20 receives the result. The lifecycle methods pass
 * pause, resume and destroy on to the banner.
 */
package com.ralsarix.ilauncher.lite.activity.hide;

import android.os.Bundle;

import app.compat.ActionDispatcher;

import ui.theme2.ThemedActivity;

import com.ralsarix.ilauncher.lite.R;

import dialog.LoadingDialog;

import ui.hiddenapps.HiddenAppsView;

import app.home.HomeManager;

import java.util.ArrayList;

public class ActivityHideApp extends ThemedActivity {

    public HiddenAppsView content;
    public ArrayList items;
    public HomeManager loader;
    public LoadingDialog loadingDialog;

    public ActivityHideApp() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new HiddenAppsView(this);
        setContentView(content);
        loadingDialog = new LoadingDialog(this);
        loader = new HomeManager(this);
        items = new ArrayList<>();
        // The dialog is shown before the load request so it covers the whole wait.
        loadingDialog.show(R.string.loading);
        loader.loadApplications(new ActionDispatcher(this, 20));
    }

    @Override
    public final void onDestroy() {
        // Ads are released before the activity is torn down.
        content.banner.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Ads pause before super.onPause and resume after super.onResume, so they run only while
        // the activity is active.
        content.banner.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        content.banner.resumeAds();
    }
}
