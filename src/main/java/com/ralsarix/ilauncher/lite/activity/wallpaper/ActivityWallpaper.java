/*
 * Hosts the wallpaper screen. onCreate builds a WallpaperPage, registers this activity as its
 * WallpaperListener and shows the page as the whole content view. The page's banner is then
 * paused, resumed and destroyed along with the activity. A successful result for request code 69
 * adds the image at imagePath to the page and starts a background thread that runs WallpaperLoader
 * on the same path. Every lifecycle method reads wallpaperView, so onCreate must have run first.
 */
package com.ralsarix.ilauncher.lite.activity.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;

import ui.theme2.ThemedActivity;

import callback.HandlerCallback;

import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import app.compat.ActionDispatcher;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.LoadingDialog;

import wallpaper.WallpaperListener;

import app.wallpaper.WallpaperLoader;
import app.wallpaper.WallpaperPage;

public class ActivityWallpaper extends ThemedActivity implements WallpaperListener {
    public ActivityResultLauncher<Intent> cropLauncher;
    public WallpaperPage wallpaperView;
    public String imagePath;
    public LoadingDialog loadingDialog;
    public Bitmap pickedBitmap;

    /**
     * Built without an explicit Looper, so it takes the looper of the constructing thread; an
     * activity is constructed on the main thread, so its messages run on the UI thread.
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 3));

    /**
     * Passes 0 to ThemedActivity; ActivityMelvaZa passes 1.
     */
    public ActivityWallpaper() {
        super(0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without an Intent and any request code other than 69 are
        // ignored. imagePath is read as it stands when the result arrives, since nothing in this
        // class assigns it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 69 -> {
                    wallpaperView.addWallpaper(null, imagePath);
                    ItemWallpaper wallpaper = new ItemWallpaper(null, imagePath);
                    new Thread(new WallpaperLoader(this, wallpaper, 0)).start();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperView = new WallpaperPage(this);
        wallpaperView.setInterface(this);
        setContentView(wallpaperView);
        loadingDialog = new LoadingDialog(this);
        // Registering inside onCreate keeps this ahead of STARTED, as the activity result API
        // requires.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(this, 27));
    }

    @Override
    public final void onDestroy() {
        wallpaperView.banner.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        wallpaperView.banner.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        wallpaperView.banner.resume();
    }

}
