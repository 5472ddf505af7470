/*
 * Checks HomeManager's layout rules: seeding the dock, folder and pages on first launch; adding
 * only new visible apps on a later launch; and collapsing folders and dropping empty pages on
 * removal. load() builds a manager outside the home activity and pumps the main looper until its
 * loadApplications callback runs. The later-launch test first writes a saved layout to the
 * "iLauncher" preferences as Gson JSON under arr_home, arr_app_bot and arr_app_hide. The removal
 * test uses the manager of an open home, which also writes arr_home.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

/** HomeManager's rules: first-launch seeding, later launches, saving and removals. */
@RunWith(RobolectricTestRunner.class)
public class HomeManagerTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    HomeManager load() {
        HomeManager manager = new HomeManager(app);
        // A one-element array, so the lambda can set the flag although locals it captures must be
        // effectively final.
        boolean[] done = {false};
        manager.loadApplications(() -> done[0] = true);
        // Idles the main looper and sleeps 10 ms per round so posted work can finish; the 20 s cap
        // ends the wait if the callback never comes, and the assertions then fail.
        for (long end = System.currentTimeMillis() + 20000; !done[0] && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Home.sleep(10);
        }
        return manager;
    }

    static List<String> pkgs(List<ItemHome> items) {
        List<String> list = new ArrayList<>();
        // Package names in list order, so whole lists can be compared.
        for (ItemHome h : items) list.add(h.itemAppSave.pkg);
        return list;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchDockTakesFourDefaultsAndTheGoogleFolderPagesHoldNineWithoutVideoApps() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.example.dialer");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        Home.install("com.example.web", "Web", web);
        Home.install("com.example.camera", "Camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        Home.install("com.example.sms", "Sms");
        Home.install("com.example.dialer", "Dialer");
        // Ten com.google.android.* apps fill the Google folder as one page of 9 and one page of 1.
        for (int i = 0; i < 10; i++) Home.install("com.google.android.app" + i, "G" + i);
        // YouTube is also a Google package, but with CATEGORY_VIDEO it stays on the page outside
        // the folder.
        Home.install("com.google.android.youtube", "YouTube").category = ApplicationInfo.CATEGORY_VIDEO;
        HomeManager manager = load();
        assertEquals(4, manager.dockApps.size());
        assertEquals(4, manager.recentApps.size());
        // Position 1 of the first app page holds the Google folder.
        ItemHome folder = manager.pages.get(1).arrApp.get(1);
        assertEquals("Google", folder.itemAppSave.label);
        assertEquals(2, folder.arrFolder.size());
        assertEquals(9, folder.arrFolder.get(0).arrApp.size());
        assertEquals(1, folder.arrFolder.get(1).arrApp.size());
        assertTrue(pkgs(manager.pages.get(1).arrApp).contains("com.google.android.youtube"));
        // a manager outside the home activity never writes
        manager.saveState();
        assertFalse(app.getSharedPreferences("iLauncher", 0).contains("arr_home"));
    }

    @Test
    public void laterLaunchAddsOnlyUnplacedVisibleAppsAndClearsBadges() {
        // Docked is saved in the dock, Placed on a page, Hidden in the hidden list, and Fresh
        // nowhere.
        Home.install("com.example.docked", "Docked");
        Home.install("com.example.placed", "Placed");
        Home.install("com.example.hidden", "Hidden");
        Home.install("com.example.fresh", "Fresh");
        ItemHome docked = new ItemHome(1, app("com.example.docked"));
        ItemHome placed = new ItemHome(1, app("com.example.placed"));
        placed.countNotification = 4;
        // Placed sits at cell 0,0 with a badge count of 4.
        placed.locX = placed.locY = 0;
        ItemPager page = new ItemPager(1);
        page.addApp(0, placed);
        // Three saved pages, with Placed on index 1.
        List<ItemPager> pages = List.of(new ItemPager(0), page, new ItemPager(2));
        app.getSharedPreferences("iLauncher", 0).edit()
                .putString("arr_home", new Gson().toJson(pages))
                .putString("arr_app_bot", new Gson().toJson(List.of(docked)))
                .putString("arr_app_hide", new Gson().toJson(List.of(app("com.example.hidden")))).commit();
        HomeManager manager = load();
        ItemPager first = manager.pages.get(1);
        // Only Fresh is added; Docked and Hidden stay off the pages. Fresh goes to cell 1,0 beside
        // Placed at 0,0, and Placed's badge is cleared to 0.
        assertEquals(List.of("com.example.fresh", "com.example.placed"), pkgs(first.arrApp));
        assertEquals("1,0 0,0", first.arrApp.get(0).locX + "," + first.arrApp.get(0).locY + " " + first.arrApp.get(1).locX + "," + first.arrApp.get(1).locY);
        assertEquals(0, first.arrApp.get(1).getNotificationCount());
        assertEquals(1, manager.dockApps.size());
        // Page 2, saved empty, ends with one app.
        assertEquals(1, manager.pages.get(2).arrApp.size());
    }

    static ItemAppSave app(String pkg) {
        // Both pkg and className are set, so the item names a launchable component.
        ItemAppSave save = new ItemAppSave(pkg);
        save.pkg = pkg;
        save.className = pkg + ".Main";
        return save;
    }

    @Test
    public void removingAnAppTurnsATwoAppFolderBackIntoTheOtherAppAndDropsEmptyPages() {
        Home.install("com.example.one", "One");
        MainActivity home = Home.open();
        HomeManager manager = home.pagerManager;
        ItemHome folder = new ItemHome("Pair");
        ItemPager inside = new ItemPager(0);
        inside.arrApp.add(new ItemHome(1, app("com.example.a")));
        inside.arrApp.add(new ItemHome(1, app("com.example.b")));
        folder.arrFolder.add(inside);
        ItemPager extra = new ItemPager(2);
        extra.arrApp.add(new ItemHome(1, app("com.example.c")));
        manager.pages.add(2, extra);
        manager.pages.get(1).addApp(-1, folder);
        // The adapter is told of the added page and folder before the removals change them.
        home.pagerAdapter.notifyDataSetChanged();
        manager.removeAppFromHome("com.example.a", false);
        // With one app left the folder turns back into that app: type 1 with b's package.
        assertEquals(1, folder.type);
        assertEquals("com.example.b", folder.itemAppSave.pkg);
        manager.removeAppFromHome("com.example.c", false);
        assertFalse(pkgs(manager.pages.get(manager.pages.size() - 2).arrApp).contains("com.example.c"));
        // c's page is now empty and dropped, leaving 3 pages; the open home saves the result, so
        // arr_home names b.
        assertEquals(3, manager.pages.size());
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("com.example.b"));
    }
}
