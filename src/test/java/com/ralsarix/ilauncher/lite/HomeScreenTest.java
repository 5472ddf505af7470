/*
 * The tests run on a 320×640 dp screen with eleven installed apps. One is set as default SMS app,
 * one as default dialer, one is a browser with an http VIEW filter, and one sits in a package
 * namespace that the first launch puts in a folder. The activity is driven by clicks, long
 * presses, synthetic drag events and back/home calls. Results are checked in the live
 * `pagerManager` model, in the intents and dialogs Robolectric records, and in the layout reloaded
 * from preferences through `new HomeManager(app)`. `view` flips the pager to find an item's view,
 * and `longPress` returns the item menu labels in order; tests pick an action by its row index.
 */
package com.ralsarix.ilauncher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.telecom.TelecomManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.icon.draw.AppIconView;
import android.widget.TextView;
import app.home.HomeManager;
import app.home.view.HomeItemView;
import app.ui.DisplayMode;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.service.MyServiceNotification;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

/** The home screen built from the installed apps: layout, taps, menu, edit mode, folders, overview, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
public class HomeScreenTest {
    Application app;
    MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The default SMS app, default dialer and the browser's web filter are set before `open`.
        // The first-launch test expects exactly these three apps in the dock.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.messages");
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.example.phone");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        Home.install("com.example.browser", "Browser", web);
        // Together with the browser and the folder app, this makes eleven apps, the library count
        // checked on first launch.
        for (String name : new String[] {"Messages", "Phone", "Mail", "Maps", "Notes", "Music", "Clock", "Files", "Books"}) {
            Home.install("com.example." + name.toLowerCase(), name);
        }
        Home.install("com.google.android.gm", "Gmail");
        home = Home.open();
    }

    /**
     * It takes `ItemHome` or `ItemAppSave` elements; any other type fails the cast. Being a set,
     * it merges duplicate packages, which the recents test uses to count distinct apps.
     */
    static Set<String> pkgs(List<? extends Object> items) {
        Set<String> set = new HashSet<>();
        for (Object o : items) set.add(o instanceof ItemHome ? ((ItemHome) o).itemAppSave.pkg : ((ItemAppSave) o).pkg);
        return set;
    }

    /** The view of the item with this package (or folder label), with its page shown. */
    HomeItemView view(String key) {
        for (int i = 1; i < home.pagerManager.pages.size() - 1; i++) {
            home.homePager.setCurrentItem(i, false);
            Home.idle(100);
            BasePageView page = home.pageController.getPage(i);
            if (page instanceof ViewPagerApp) for (HomeItemView v : ((ViewPagerApp) page).appViews) {
                ItemAppSave s = v.getItemHome().itemAppSave;
                if (key.equals(s.pkg) || key.equals(s.label)) return v;
            }
        }
        return null;
    }

    /**
     * The menu labels are read top to bottom from the `tv_name` of each row of
     * `previewHelper.list`. If no menu opened, the list is empty.
     */
    List<String> longPress(HomeItemView v) {
        home.touchReleased = false;
        v.content.performLongClick();
        Home.idle(400);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < home.previewHelper.list.getChildCount(); i++) {
            rows.add(((TextView) home.previewHelper.list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return rows;
    }

    @Test
    public void dragMovesAnIconWithinTheGridAndIntoTheDockAndTheLayoutIsSaved() throws Exception {
        // Slot 0 and slot 2 of page 1 are used; on first launch slot 1 holds the weather tile.
        ItemHome first = home.pagerManager.pages.get(1).arrApp.get(0);
        ItemHome second = home.pagerManager.pages.get(1).arrApp.get(2);
        longPress(view(first.itemAppSave.pkg));
        Home.drag(home, DragEvent.ACTION_DRAG_STARTED, 0, 0, 0.5f, 0.4f);
        // The icon starts at the centre of cell (0,0) and is moved to cell (2,1), 5% across. It
        // lands there with the screen left in RING mode.
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, 2, 1, 0.05f, 0.4f);
        Home.drag(home, DragEvent.ACTION_DRAG_ENDED, 2, 1, 0.05f, 0.4f);
        assertEquals(DisplayMode.RING, home.status);
        assertEquals(2, first.locX);
        assertEquals(1, first.locY);
        longPress(view(second.itemAppSave.pkg));
        float dockRow = Home.dockRow(home);
        Home.drag(home, DragEvent.ACTION_DRAG_STARTED, 0, 0, 0.5f, 0.4f);
        // The target is the middle of column 1 on the fractional row that `dockRow` finds inside
        // the dock.
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, 1, dockRow, 0.5f, 0f);
        Home.drag(home, DragEvent.ACTION_DRAG_ENDED, 1, dockRow, 0.5f, 0f);
        // Done saves the layout. The reload must show `second` in the dock and off page 1, and
        // `first` saved at the position the drag gave it.
        home.doneButton.performClick();
        Home.idle(600);
        HomeManager saved = new HomeManager(app);
        assertTrue(pkgs(saved.dockApps).contains(second.itemAppSave.pkg));
        assertFalse(pkgs(saved.pages.get(1).arrApp).contains(second.itemAppSave.pkg));
        for (ItemHome h : saved.pages.get(1).arrApp) {
            if (first.itemAppSave.pkg.equals(h.itemAppSave.pkg)) assertEquals(first.locX + "," + first.locY, h.locX + "," + h.locY);
        }
    }

    @Test
    public void opensOnFirstAppPageWithDockDotsAndBadgeService() {
        assertEquals(1, home.homePager.getCurrentItem());
        assertEquals(home.pagerManager.pages.size(), home.pagerAdapter.getItemCount());
        // Only app pages get a dot, so the dot count is the page count minus the first and library
        // pages.
        assertEquals(home.pagerManager.pages.size() - 2, home.dotPager.arr.size());
        assertEquals(3, home.bottomView.appViews.size());
        assertTrue(((ViewPagerApp) home.pageController.getPage(1)).appViews.size() > 4);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyServiceNotification.class.getName(), service.getComponent().getClassName());
        // The notification badge service is started on open, with "action_data" true.
        assertTrue(service.getBooleanExtra("action_data", false));
    }

    @Test
    public void firstLaunchSeedsDockFolderWeatherAndLibraryAndSavesThem() {
        HomeManager saved = new HomeManager(app);
        assertEquals(Set.of("com.example.messages", "com.example.phone", "com.example.browser"), pkgs(saved.dockApps));
        ItemPager first = saved.pages.get(1);
        // Slot 1 holds the weather tile, and slot 3 holds the folder, whose first inner page
        // starts with the folder app.
        assertEquals("com.ralsarix.ilauncher.lite.weather", first.arrApp.get(1).itemAppSave.pkg);
        ItemHome folder = first.arrApp.get(3);
        assertEquals("Google", folder.itemAppSave.label);
        assertEquals("com.google.android.gm", folder.arrFolder.get(0).arrApp.get(0).itemAppSave.pkg);
        // The icon of slot 0 was written to a non-empty file at its `pathIcon`.
        assertTrue(new File(first.arrApp.get(0).itemAppSave.pathIcon).length() > 0);
        ArrayList<ItemAppSave> library = new ArrayList<>();
        for (ItemHome group : saved.pages.get(saved.pages.size() - 1).arrApp) {
            assertEquals(5, group.type);
            library.addAll(group.arrCategory);
        }
        // Every library group has type 5, and together they hold all eleven installed apps, each
        // once.
        assertEquals(11, library.size());
        // The hidden-app key is written on first launch even though no app is hidden yet.
        assertTrue(app.getSharedPreferences("iLauncher", 0).contains("arr_app_hide"));
    }

    @Test
    public void laterLaunchKeepsLayoutAndAppendsNewApps() {
        int dock = home.pagerManager.dockApps.size();
        Home.install("com.example.news", "News");
        // The second `open` reads the saved layout. The dock is unchanged, News is appended to the
        // last app page and the library, and weather keeps slot 1.
        MainActivity again = Home.open();
        ArrayList<ItemPager> pages = again.pagerManager.pages;
        assertEquals(dock, again.pagerManager.dockApps.size());
        assertTrue(pkgs(pages.get(pages.size() - 2).arrApp).contains("com.example.news"));
        Set<String> library = new HashSet<>();
        for (ItemHome group : pages.get(pages.size() - 1).arrApp) library.addAll(pkgs(group.arrCategory));
        assertTrue(library.contains("com.example.news"));
        assertEquals("com.ralsarix.ilauncher.lite.weather", pages.get(1).arrApp.get(1).itemAppSave.pkg);
    }

    @Test
    public void tapOnIconStartsTheAppAndRecordsItAsRecent() {
        view("com.example.mail").content.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.mail.Main", started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        // The NEW_TASK flag is tested by masking, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("com.example.mail", home.pagerManager.recentApps.get(0).pkg);
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_app_recent", "").contains("com.example.mail"));
    }

    @Test
    public void recentsKeepTheLastEightAppsNewestFirstAndCountOpens() {
        View icon = view("com.example.mail");
        List<ItemAppSave> apps = new ArrayList<>();
        for (ItemHome group : home.pagerManager.pages.get(home.pagerManager.pages.size() - 1).arrApp) apps.addAll(group.arrCategory);
        // Nine library apps are opened in order, then index 5 again; the mail icon only serves as
        // the source view. Only eight are kept, so index 5 moves to the front with no duplicate,
        // ahead of index 8, the newest of the first nine. Its second open puts "numOpen":2 in the
        // saved layout.
        for (ItemAppSave a : apps.subList(0, 9)) home.homeResultListener.openApp(icon, a);
        home.homeResultListener.openApp(icon, apps.get(5));
        List<ItemAppSave> recents = home.pagerManager.recentApps;
        assertEquals(8, recents.size());
        assertEquals(8, pkgs(recents).size());
        assertEquals(apps.get(5).pkg, recents.get(0).pkg);
        assertEquals(apps.get(8).pkg, recents.get(1).pkg);
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("\"numOpen\":2"));
    }

    @Test
    public void tapOnFolderOpensIt() {
        HomeItemView folder = view("Google");
        // A tap on the folder opens `folderView`, bound to that same `ItemHome`.
        folder.content.performClick();
        Home.idle(400);
        assertTrue(home.isFolderOpen());
        assertEquals(folder.getItemHome(), home.folderView.itemHome);
    }

    @Test
    public void longPressShowsItemMenuAndAppInfoOpensSettings() {
        List<String> rows = longPress(view("com.example.mail"));
        assertEquals(List.of("App info", "Hide app", "Edit Home Screen", "Share app", "Remove app"), rows);
        // Row 0, "App info", opens the app-details settings screen with a package URI for mail.
        home.previewHelper.list.getChildAt(0).performClick();
        Home.idle(600);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("com.example.mail", started.getData().getSchemeSpecificPart());
    }

    @Test
    public void itemMenuActionsHideShareRemoveRenameAndRemoveFolder() {
        longPress(view("com.example.mail"));
        // Row 3 (Share) starts a chooser; the wrapped intent in `EXTRA_INTENT` carries the store
        // link for the package as text.
        home.previewHelper.list.getChildAt(3).performClick();
        Home.idle(600);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mail", share.getStringExtra(Intent.EXTRA_TEXT));
        longPress(view("com.example.mail"));
        // Row 4 (Remove) asks for uninstall with ACTION_DELETE and a package URI.
        home.previewHelper.list.getChildAt(4).performClick();
        Home.idle(600);
        Intent delete = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("com.example.mail", delete.getData().getSchemeSpecificPart());
        longPress(view("com.example.mail"));
        // Row 1 (Hide) removes the view and saves the package in "arr_app_hide".
        home.previewHelper.list.getChildAt(1).performClick();
        Home.idle(600);
        assertEquals(null, view("com.example.mail"));
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_app_hide", "").contains("com.example.mail"));
        // folders: rename, then remove after the confirmation
        assertEquals(List.of("Rename", "Edit Home Screen", "Remove folder"), longPress(view("Google")));
        home.previewHelper.list.getChildAt(0).performClick();
        Home.idle(600);
        app.dialog.RenameDialog rename = (app.dialog.RenameDialog) ShadowDialog.getLatestDialog();
        rename.editText.setText("Work");
        // The button with id 123 applies the new name, and "Work" then appears in the saved
        // layout.
        rename.findViewById(123).performClick();
        Home.idle(600);
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("\"Work\""));
        longPress(view("Work"));
        // Row 2 of the folder menu is "Remove folder"; the next dialog's id-123 button confirms
        // it, and "Work" leaves the view and the saved layout.
        home.previewHelper.list.getChildAt(2).performClick();
        Home.idle(600);
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        Home.idle(600);
        assertEquals(null, view("Work"));
        assertFalse(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("\"Work\""));
    }

    @Test
    public void weatherIconOpensWeatherScreenAndAMissingAppShowsAToast() {
        view("com.ralsarix.ilauncher.lite.weather").content.performClick();
        assertEquals(com.ralsarix.ilauncher.lite.weather.ActivityWeather.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        int recents = home.pagerManager.recentApps.size();
        // With `checkActivities(true)`, a start intent that no installed activity resolves throws,
        // so the removed notes app can no longer be launched.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        view("com.example.notes").content.performClick();
        // A failed launch shows the `not_app` toast and leaves the recents list unchanged.
        assertEquals(app.getString(R.string.not_app), ShadowToast.getTextOfLatestToast());
        assertEquals(recents, home.pagerManager.recentApps.size());
    }

    @Test
    public void libraryPageSearchListsAppsAndATapStartsOne() {
        home.homePager.setCurrentItem(home.pagerManager.pages.size() - 1, false);
        Home.idle(400);
        ViewPagerLibrary library = home.pagerAdapter.libraryView;
        // Tapping the overlay activates search. Typing "notes" leaves a single visible result row,
        // and tapping it starts notes.
        library.searchView.clickOverlay.performClick();
        library.searchView.searchInput.setText("notes");
        Home.idle(400);
        assertEquals(View.VISIBLE, library.listView.getVisibility());
        assertEquals(1, library.listView.getChildCount());
        library.listView.getChildAt(0).performClick();
        assertEquals("com.example.notes", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void libraryGroupShowsItsIconsATapOpensItsAppsToStartOneAndBackClosesIt() {
        home.homePager.setCurrentItem(home.pagerManager.pages.size() - 1, false);
        Home.idle(400);
        ItemHome group = home.pagerManager.pages.get(home.pagerManager.pages.size() - 1).arrApp.get(0);
        ViewGroup cell = (ViewGroup) home.pagerAdapter.libraryView.gridLayoutManager.findViewByPosition(1);
        // The library grid's cell at position 1 shows the first group. Its nested first child is
        // the icon view of the group's first app.
        assertEquals(group.arrCategory.get(0), ((AppIconView) ((ViewGroup) cell.getChildAt(0)).getChildAt(0)).itemAppSave);
        cell.performClick();
        Home.idle(400);
        RecyclerView list = home.auxHelper.recyclerView;
        // The opened list has one row more than the group has apps. Child 2 is the group's second
        // app, and a tap on it starts that app.
        assertEquals(group.arrCategory.size() + 1, list.getAdapter().getItemCount());
        ((HomeItemView) list.getChildAt(2)).content.performClick();
        assertEquals(group.arrCategory.get(1).pkg, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        home.onBackPressed();
        Home.idle(600);
        // Back takes `auxHelper` off the root layout.
        assertEquals(-1, home.rootLayout.indexOfChild(home.auxHelper));
    }

    @Test
    public void longPressOnPageEntersEditModeAndDoneLeavesIt() {
        int pages = home.pagerManager.pages.size();
        home.pageController.getPage(1).performLongClick();
        Home.idle(400);
        assertEquals(DisplayMode.RING, home.status);
        // Entering edit mode adds one page to the model and shows Done.
        assertEquals(pages + 1, home.pagerManager.pages.size());
        assertEquals(View.VISIBLE, home.doneButton.getVisibility());
        // "arr_home" is deleted before Done. The reloaded page count then shows that Done rewrote
        // the layout without the added page.
        app.getSharedPreferences("iLauncher", 0).edit().remove("arr_home").commit();
        home.doneButton.performClick();
        Home.idle(600);
        assertEquals(DisplayMode.DEFAULT, home.status);
        assertEquals(pages, home.pagerManager.pages.size());
        assertEquals(View.GONE, home.doneButton.getVisibility());
        assertEquals(pages, new HomeManager(app).pages.size());
    }

    @Test
    public void deleteBadgesInEditModeAskToUninstallAnAppAndToConfirmAFolder() {
        home.pageController.getPage(1).performLongClick();
        Home.idle(400);
        // In edit mode, an app's delete badge asks for uninstall right away.
        view("com.example.mail").deleteButton.performClick();
        Intent delete = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("com.example.mail", delete.getData().getSchemeSpecificPart());
        // A folder's delete badge opens a dialog. The id-124 button keeps the folder; the id-123
        // button removes it.
        view("Google").deleteButton.performClick();
        Home.idle(300);
        ShadowDialog.getLatestDialog().findViewById(124).performClick();
        assertTrue(view("Google") != null);
        view("Google").deleteButton.performClick();
        Home.idle(300);
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        assertEquals(null, view("Google"));
    }

    @Test
    public void dotRowInEditModeShowsPageOverviewAndATapJumpsToThePage() throws Exception {
        home.pageController.getPage(1).performLongClick();
        Home.idle(400);
        home.dotPager.ly.performClick();
        // The loop waits up to 100 × 40 ms of looper time until the overview has one image per app
        // page.
        for (int i = 0; i < 100 && home.auxView.images.size() < home.pagerManager.pages.size() - 2; i++) Home.idle(40);
        assertTrue(home.rootLayout.indexOfChild(home.auxView) != -1);
        assertEquals(home.pagerManager.pages.size() - 2, home.auxView.images.size());
        Home.idle(400);
        ((ui.gallery.ImageItemView) home.auxView.recyclerView.getChildAt(1)).image.performClick();
        Home.idle(800);
        assertEquals(-1, home.rootLayout.indexOfChild(home.auxView));
        assertEquals(2, home.homePager.getCurrentItem());
    }

    @Test
    public void backClosesOverlaysAndReturnsToAppPagesAndHomeGoesToFirstPage() {
        int last = home.pagerManager.pages.size() - 1;
        home.homePager.setCurrentItem(last, false);
        // Back from the library page goes one page left.
        home.onBackPressed();
        assertEquals(last - 1, home.homePager.getCurrentItem());
        home.homePager.setCurrentItem(0, false);
        // Back from page 0 goes to page 1.
        home.onBackPressed();
        assertEquals(1, home.homePager.getCurrentItem());
        view("Google").content.performClick();
        Home.idle(400);
        home.homePager.setCurrentItem(2, false);
        // A HOME intent arriving through `onNewIntent` closes the open folder and returns from
        // page 2 to page 1.
        home.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        Home.idle(600);
        assertFalse(home.isFolderOpen());
        assertEquals(1, home.homePager.getCurrentItem());
    }
}
