/*
 * Shows an AppSelectDialog view full screen for changing app labels. onCreate shows a loading
 * dialog and asks HomeManager to load the installed applications. ActionDispatcher with code 22
 * receives the result.
 */
package com.ralsarix.ilauncher.lite.activity.label;

import app.compat.ActionDispatcher;

import android.os.Bundle;

import ui.theme2.ThemedActivity;

import com.ralsarix.ilauncher.lite.R;

import dialog.LoadingDialog;

import app.home.HomeManager;

import java.util.ArrayList;

import app.ui.dialog.AppSelectDialog;

public class ActivityChangeLabel extends ThemedActivity {

    public AppSelectDialog content;
    public ArrayList items;
    public HomeManager loader;
    public LoadingDialog loadingDialog;

    public ActivityChangeLabel() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new AppSelectDialog(this);
        setContentView(content);
        loadingDialog = new LoadingDialog(this);
        loader = new HomeManager(this);
        items = new ArrayList<>();
        // The dialog is shown before the load request so it covers the whole wait.
        loadingDialog.show(R.string.loading);
        loader.loadApplications(new ActionDispatcher(this, 22));
    }
}
