/*
 * Drives the change-icon screen through its icon-theme popup (built-in icons, animation, reset,
 * gallery crop and theme downloads), checking each result through the setting_change broadcast
 * carrying 1 under mykeyweather. tapThemes() installs apps, points server URLs at the local
 * servers, builds the activity and taps the first row's themes button; openPopup() then waits for
 * the themes to load. page() and tapIcon() reach the pager's cards and the icon grids inside them,
 * while tapDownload() and download() pick a theme card by name and run the download service it
 * starts. The ResultReceiver shadow makes results arrive through the looper.
 */
package com.ralsarix.ilauncher.lite.activity.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemTheme;
import com.ralsarix.ilauncher.lite.service.FileDownloadService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.download.ui.IconThemePopup;
import app.home.LauncherUtils;
import app.iconpicker.NestedListHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChangeIconTest.PostingResultReceiver.class)
public class ChangeIconTest {
    /** Robolectric's ResultReceiver calls back on the sender's thread; the framework posts to the receiver's handler. */
    @Implements(ResultReceiver.class)
    public static class PostingResultReceiver {
        @RealObject ResultReceiver real;

        @Implementation
        protected void send(int code, Bundle data) {
            // mHandler is the framework field holding the receiver's handler; posting there defers
            // onReceiveResult until the main looper is stepped, which the first test relies on.
            Handler handler = ReflectionHelpers.getField(real, "mHandler");
            handler.post(() -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
                    ClassParameter.from(int.class, code), ClassParameter.from(Bundle.class, data)));
        }
    }

    /**
     * Set by tapThemes(); every helper below assumes it has run.
     */
    Application app;
    ActivityChangeIcon screen;
    RecyclerView rows;
    IconThemePopup popup;

    void openPopup() throws Exception {
        tapThemes();
        // The themes list holds one entry until loading ends; the fixed 400 ms afterwards lets the
        // pager lay out its cards.
        Screens.idle(() -> popup.themes.size() > 1, 5000);
        Screens.idle(() -> false, 400);
    }

    void tapThemes() throws Exception {
        app = Screens.installApps();
        Screens.servers();
        screen = Robolectric.buildActivity(ActivityChangeIcon.class, new Intent(app, ActivityChangeIcon.class)).setup().get();
        // darkOption becoming non-null marks the content ready, and the row list under textSizeBar
        // must have rows before the tap.
        Screens.idle(() -> screen.contentLayout.darkOption != null, 5000);
        rows = (RecyclerView) screen.contentLayout.textSizeBar;
        Screens.idle(() -> rows.getChildCount() > 0, 1000);
        rows.getChildAt(0).findViewById(123).performClick();
        // The popup is read only after the first row's button 123 has been tapped.
        popup = (IconThemePopup) screen.contentLayout.colorPicker;
    }

    RecyclerView.ViewHolder page(int position) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, whose holder at an adapter
        // position is that page's card, or null if not laid out.
        return ((RecyclerView) ((ViewGroup) popup.rootView.findViewById(R.id.vp_show)).getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    void tapIcon(int page, int position) throws Exception {
        // Cards holding an icon grid are NestedListHolder; this waits for one, then for enough
        // icons, before clicking.
        Screens.idle(() -> page(page) instanceof NestedListHolder, 1000);
        RecyclerView icons = ((NestedListHolder) page(page)).recyclerView;
        Screens.idle(() -> icons.getChildCount() > position, 1000);
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    ItemHome sentIcon() {
        Intent sent = Screens.lastChange(app);
        // Each call reads the latest broadcast, so repeated calls after one tap see the same item.
        assertEquals(1, sent.getIntExtra("mykeyweather", 0));
        return new Gson().fromJson(sent.getStringExtra("action_data"), ItemHome.class);
    }

    @Test
    public void themesLoadedInTheBackgroundReachThePagerOnItsThread() throws Exception {
        tapThemes();
        // Sleeping 3 s of real time without stepping the looper keeps the loaded themes queued,
        // which shows they are delivered on the main thread; stepping then delivers them.
        for (int i = 0; i < 150 && popup.themes.size() == 1; i++) Thread.sleep(20);
        assertEquals(1, popup.themes.size());
        Screens.idle(() -> popup.themes.size() > 1, 5000);
        assertTrue(popup.themes.size() > 1);
    }

    @Test
    public void builtInIconIsSavedAndSent() throws Exception {
        openPopup();
        String old = ((ItemHome) screen.contentLayout.host).itemAppSave.pathIcon;
        assertTrue(new File(old).isFile());
        tapIcon(0, 3);
        ItemHome sent = sentIcon();
        assertTrue(sent.itemAppSave.pathIcon.startsWith(LauncherUtils.getIconAppDir(app)));
        assertTrue(new File(sent.itemAppSave.pathIcon).length() > 0);
        // The old icon file is deleted after the new one is sent, so this waits up to 1 s.
        Screens.idle(() -> !new File(old).exists(), 1000);
        assertFalse(new File(old).exists());
    }

    @Test
    public void animationKeepsTheFileAndResetDrawsTheAppsIcon() throws Exception {
        openPopup();
        String old = ((ItemHome) screen.contentLayout.host).itemAppSave.pathIcon;
        tapIcon(0, 1);
        // Icon 1 on the built-in page sets animation 2 and keeps the current image file.
        assertEquals(2, sentIcon().itemAppSave.iconAnim);
        assertEquals(old, sentIcon().itemAppSave.pathIcon);
        int sent = shadowOf(app).getBroadcastIntents().size();
        // Button 125 on row 0 sends nothing, since that item has no app; on row 1 it redraws the
        // app's icon to a new, non-empty file.
        rows.getChildAt(0).findViewById(125).performClick();
        assertEquals("the Weather item has no app to draw", sent, shadowOf(app).getBroadcastIntents().size());
        ItemHome second = (ItemHome) screen.items.get(1);
        String secondOld = second.itemAppSave.pathIcon;
        rows.getChildAt(1).findViewById(125).performClick();
        assertEquals(second.itemAppSave.pkg, sentIcon().itemAppSave.pkg);
        assertNotEquals(secondOld, sentIcon().itemAppSave.pathIcon);
        assertTrue(new File(sentIcon().itemAppSave.pathIcon).length() > 0);
    }

    @Test
    public void galleryImageIsCroppedAndSent() throws Exception {
        openPopup();
        popup.rootView.findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 400 by 300 image, so the checks below show it was cropped to a square.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.idle(() -> Screens.lastChange(app) != null, 2000);
        ItemHome sent = sentIcon();
        assertEquals(screen.internalMessage, sent.itemAppSave.pathIcon);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sent.itemAppSave.pathIcon, size);
        assertEquals(size.outWidth, size.outHeight);
        // The result is square and no wider than a sixth of the screen width.
        assertTrue(size.outWidth <= app.getResources().getDisplayMetrics().widthPixels / 6);
    }

    /** Taps Download on the named theme's card. */
    void tapDownload(String name, String url) throws Exception {
        // Starts at 1 because entry 0 is the built-in page; the loop expects the name to be
        // present.
        int index = 1;
        while (!name.equals(((ItemTheme) popup.themes.get(index)).name)) index++;
        // A non-null url replaces the theme's data, so the download goes to that address.
        if (url != null) ((ItemTheme) popup.themes.get(index)).data = url;
        ((ViewPager2) popup.rootView.findViewById(R.id.vp_show)).setCurrentItem(index, false);
        // A final copy for the lambda below.
        int card = index;
        Screens.idle(() -> page(card) != null, 1000);
        page(index).itemView.findViewById(R.id.tv_download).performClick();
    }

    /** Taps Download on the named theme's card and runs the download service it starts. */
    File download(String name, String url) throws Exception {
        tapDownload(name, url);
        // Runs the started service by hand with start id 1, since Robolectric records started
        // services without running them.
        Robolectric.buildService(FileDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Screens.idle(() -> !popup.loader.isShowing(), 5000);
        return new File(LauncherUtils.getThemeIconDir(app), name);
    }

    @Test
    public void downloadedThemeIconIsSaved() throws Exception {
        openPopup();
        File folder = download("Mono", null);
        assertTrue(new File(folder, "thumb.png").isFile());
        assertFalse(new File(folder.getPath() + ".zip").exists());
        // After the download the popup selects the new theme, whose card holds 4 icons.
        int index = popup.themes.indexOf(popup.selectedTheme);
        tapIcon(index, 0);
        assertEquals(4, ((NestedListHolder) page(index)).recyclerView.getAdapter().getItemCount());
        assertTrue(new File(sentIcon().itemAppSave.pathIcon).length() > 0);
    }

    @Test
    public void downloadWithNoNetworkStartsNothingAndClosesTheLoader() throws Exception {
        openPopup();
        // With no active network the tap neither starts the service nor leaves the loader showing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapDownload("Mono", null);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(popup.loader.isShowing());
    }

    @Test
    public void failedDownloadShowsErrorAndRemovesTheFolder() throws Exception {
        openPopup();
        File folder = download("Pastel", "https://downloads.example/themes/missing.zip");
        // A failed download shows the error toast and then removes the theme's folder.
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        Screens.idle(() -> !folder.exists(), 2000);
        assertFalse(folder.exists());
    }
}
