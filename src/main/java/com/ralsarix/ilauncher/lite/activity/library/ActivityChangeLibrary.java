/*
 * Shows an AppLibraryView full screen for changing the app library. onCreate shows a loading
 * dialog and asks HomeManager to load the installed applications. ActionDispatcher with code 24
 * receives the result. The view's banner ad follows the activity lifecycle.
 */
package com.ralsarix.ilauncher.lite.activity.library;

import app.compat.ActionDispatcher;

import android.os.Bundle;

import ui.theme2.ThemedActivity;

import com.ralsarix.ilauncher.lite.R;

import dialog.LoadingDialog;

import app.home.HomeManager;

import java.util.ArrayList;

import app.library.AppLibraryView;

public class ActivityChangeLibrary extends ThemedActivity {

    public AppLibraryView content;
    public ArrayList items;
    public HomeManager loader;
    public LoadingDialog loadingDialog;

    public ActivityChangeLibrary() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new AppLibraryView(this);
        setContentView(content);
        loadingDialog = new LoadingDialog(this);
        loader = new HomeManager(this);
        items = new ArrayList<>();
        // The dialog is shown before the load request so it covers the whole wait.
        loadingDialog.show(R.string.loading);
        loader.loadApplications(new ActionDispatcher(this, 24));
    }

    @Override
    public final void onDestroy() {
        // Ads are released before the activity is torn down.
        content.bannerView.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Ads pause before super.onPause and resume after super.onResume.
        content.bannerView.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        content.bannerView.resumeAds();
    }

}
