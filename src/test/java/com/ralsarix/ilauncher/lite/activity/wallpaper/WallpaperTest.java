/*
 * Covers the wallpaper screen: picking one's own image, applying local and remote tiles, deleting
 * a local tile and a failed download. open starts Screens.servers before the activity so remote
 * tiles can load, then waits until the adapter holds more than its first tile. tap, indexOf and
 * assertApplied all work on the grid and adapter found there. Each successful apply is confirmed
 * by the done toast, the "wallpaper_path" preference, a non-empty file and a bitmap set as the
 * system wallpaper.
 */
package com.ralsarix.ilauncher.lite.activity.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.home.LauncherUtils;
import ui.wallpaper.WallpaperItemView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityWallpaper screen;
    RecyclerView grid;

    void open() throws Exception {
        Screens.servers();
        screen = Robolectric.buildActivity(ActivityWallpaper.class, new Intent(app, ActivityWallpaper.class)).setup().get();
        // Takes the grid as the first child of the wallpaper view's second child.
        grid = (RecyclerView) ((android.view.ViewGroup) screen.wallpaperView.getChildAt(1)).getChildAt(0);
        Screens.idle(() -> screen.wallpaperView.adapter.getItemCount() > 1, 5000);
    }

    int indexOf(String fileName) {
        // Starts at 1 because position 0 is the tile that picks a custom image. Matching "/" plus
        // the name keeps "blue.jpg" from matching a file such as "darkblue.jpg". Returns -1 when
        // absent.
        for (int i = 1; i < screen.wallpaperView.adapter.wallpapers.size(); i++) {
            if (screen.wallpaperView.adapter.wallpapers.get(i).data.endsWith("/" + fileName)) return i;
        }
        return -1;
    }

    void tap(int position) throws Exception {
        // Scrolls first and waits for a bound holder, since off-screen positions have none; after
        // the click, it waits up to 5000 ms for a toast.
        grid.scrollToPosition(position);
        Screens.idle(() -> grid.findViewHolderForAdapterPosition(position) != null, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(() -> ShadowToast.getLatestToast() != null, 5000);
    }

    @Test
    public void customImageIsCroppedAndApplied() throws Exception {
        open();
        tap(0);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // Writes a 2000 by 1000 JPEG and returns its file Uri as the chooser's result.
        writeImage(picked, 2000, 1000);
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.idle(() -> ShadowToast.getLatestToast() != null, 5000);
        assertApplied(screen.imagePath);
        assertTrue(screen.imagePath.startsWith(LauncherUtils.getWallpaperDir(app)));
        // The cropped copy must land in the wallpaper folder and take the first slot after the
        // picker tile.
        assertEquals(screen.imagePath, screen.wallpaperView.adapter.wallpapers.get(1).data);
    }

    @Test
    public void localTilesDedupApplyAndDelete() throws Exception {
        String dir = LauncherUtils.getWallpaperDir(app);
        writeImage(new File(dir, "blue.jpg"), 90, 160);
        writeImage(new File(dir, "mine.jpg"), 90, 160);
        open();
        // The local blue.jpg must appear exactly once, and before index 3.
        assertEquals(1, screen.wallpaperView.adapter.wallpapers.stream().filter(w -> w != null && w.data.endsWith("/blue.jpg")).count());
        assertTrue(indexOf("blue.jpg") < 3);
        tap(indexOf("mine.jpg"));
        assertApplied(dir + "/mine.jpg");
        int count = screen.wallpaperView.adapter.getItemCount();
        ((WallpaperItemView) grid.findViewHolderForAdapterPosition(indexOf("mine.jpg")).itemView).getImDel().performClick();
        Screens.idle(() -> !new File(dir, "mine.jpg").exists(), 1000);
        assertFalse(new File(dir, "mine.jpg").exists());
        assertEquals(count - 1, screen.wallpaperView.adapter.getItemCount());
        assertEquals(-1, indexOf("mine.jpg"));
    }

    @Test
    public void failedDownloadShowsError() throws Exception {
        open();
        int index = indexOf("violet.jpg");
        // Swaps the violet tile for one whose only data is a download address that fails. Tapping
        // it must show the error toast and close the loading dialog.
        screen.wallpaperView.adapter.wallpapers.set(index, new ItemWallpaper(null, "https://downloads.example/wallpaper/missing.jpg"));
        tap(index);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());
    }

    static void writeImage(File file, int w, int h) throws Exception {
        // Creates the folder first, then writes a blank ARGB bitmap of the given size as a JPEG at
        // quality 90.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    void assertApplied(String path) {
        assertEquals(app.getString(R.string.done), ShadowToast.getTextOfLatestToast());
        assertEquals(path, app.getSharedPreferences("iLauncher", 0).getString("wallpaper_path", null));
        assertTrue(new File(path).length() > 0);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void remoteWallpaperIsSavedAndApplied() throws Exception {
        open();
        tap(indexOf("green.jpg"));
        String path = LauncherUtils.getWallpaperDir(app) + "/green.jpg";
        assertApplied(path);
        // After saving, the tile's data must point at the local copy rather than the remote
        // address.
        assertEquals(path, screen.wallpaperView.adapter.wallpapers.get(indexOf("green.jpg")).data);
    }
}
