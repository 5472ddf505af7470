/*
 * Each test installs four apps and opens the home screen. It then sends either local broadcasts
 * (notification counts) or app-wide broadcasts: package added or removed, setting changes, screen
 * off and shortcut requests. The effects are checked in the live `pagerManager` model and in what
 * is saved under "iLauncher" in shared preferences. `item` searches every app page by package,
 * while `view` searches only the views of page 1. Every send idles the looper afterwards, so
 * receivers and the UI updates they post have run before the assertions.
 */
package com.ralsarix.ilauncher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.home.HomeManager;
import app.ui.DisplayMode;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the home screen does with the broadcasts it listens to: badges, settings, packages, screen off, shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeBroadcastTest {
    Application app;
    MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The four apps are installed before `open`, so the first listing includes them. The
        // package names are lower-cased from the labels, for example "Mail" becomes
        // "com.example.mail".
        for (String name : new String[] {"Mail", "Maps", "Notes", "Music"}) Home.install("com.example." + name.toLowerCase(), name);
        home = Home.open();
    }

    /**
     * `subList(1, size - 1)` skips the first page and the last page (the library), so only app
     * pages are searched. It returns null when the package is on no app page, which is how removal
     * and hiding are checked.
     */
    ItemHome item(String pkg) {
        for (ItemPager page : home.pagerManager.pages.subList(1, home.pagerManager.pages.size() - 1)) {
            for (ItemHome h : page.arrApp) if (pkg.equals(h.itemAppSave.pkg)) return h;
        }
        return null;
    }

    ViewApp view(String pkg) {
        // Only page 1 is searched, so an app placed on a later page gives null here.
        for (Object v : ((ViewPagerApp) home.pageController.getPage(1)).appViews) {
            if (pkg.equals(((ViewApp) v).getItemHome().itemAppSave.pkg)) return (ViewApp) v;
        }
        return null;
    }

    void notifyCounts(int kind, String json) {
        // The kind goes in "action_data" and the JSON in "data_app".
        Intent intent = new Intent("com.ralsarix.ilauncher.lite.change_notification")
                .putExtra("action_data", kind).putExtra("data_app", json);
        // This goes through `LocalBroadcastManager`, whose singleton `Home.open` has just reset,
        // so only this activity's receiver gets it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        Home.idle(400);
    }

    void send(Intent intent) {
        // The broadcast is app-wide and reaches receivers on the main looper, hence the 600 ms
        // idle.
        app.sendBroadcast(intent);
        Home.idle(600);
    }

    @Test
    public void notificationCountsShowAndClearBadges() {
        // Kind 1 carries an array of counts. Mail gets 3, and its badge is shown with the text
        // "3".
        notifyCounts(1, "[{\"pkg\":\"com.example.mail\",\"count\":3},{\"pkg\":\"com.example.notes\",\"count\":1}]");
        assertEquals(3, item("com.example.mail").getNotificationCount());
        assertEquals(View.VISIBLE, view("com.example.mail").tvNotification.getVisibility());
        assertEquals("3", view("com.example.mail").tvNotification.getText().toString());
        // Kind 3 carries one object and changes only that app: notes drops to 0 while mail keeps
        // 3.
        notifyCounts(3, "{\"pkg\":\"com.example.notes\",\"count\":0}");
        assertEquals(0, item("com.example.notes").getNotificationCount());
        assertEquals(3, item("com.example.mail").getNotificationCount());
        // An empty kind-1 array brings mail to 0 and hides its badge. So kind 1 replaces all
        // counts, and apps missing from the array end at 0.
        notifyCounts(1, "[]");
        assertEquals(0, item("com.example.mail").getNotificationCount());
        assertEquals(View.GONE, view("com.example.mail").tvNotification.getVisibility());
    }

    @Test
    public void installedAppIsAddedAndRemovedAppIsDropped() {
        // News is installed after the first listing, so only the PACKAGE_ADDED broadcast brings it
        // in. The test expects a pager scroll to be requested and the package to be saved in
        // "arr_home".
        Home.install("com.example.news", "News");
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.news")));
        assertTrue(home.needsPagerScroll);
        assertEquals("com.example.news", item("com.example.news").itemAppSave.pkg);
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("com.example.news"));
        // Maps stays installed in the shadow package manager; the broadcast alone removes it from
        // the model and from the saved layout.
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        assertNull(item("com.example.maps"));
        assertFalse(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("com.example.maps"));
    }

    @Test
    public void shortcutInstallAndUninstallRequestsChangeNothing() {
        // Serialising the whole page model to JSON compares every field and position before and
        // after the two requests.
        String before = new Gson().toJson(home.pagerManager.pages);
        send(new Intent("com.android.launcher.action.INSTALL_SHORTCUT").putExtra(Intent.EXTRA_SHORTCUT_NAME, "Web"));
        send(new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT").putExtra(Intent.EXTRA_SHORTCUT_NAME, "Web"));
        assertEquals(before, new Gson().toJson(home.pagerManager.pages));
    }

    @Test
    public void settingChangesScreenOffAndRemovalKinds() {
        // This bare intent has no "mykeyweather" extra. The other cases copy it and add the kind
        // under that key, with the item as JSON in "action_data".
        Intent change = new Intent("com.ralsarix.ilauncher.lite.setting_change");
        // kind 0: settings reloaded from the prefs
        ItemSetting setting = new ItemSetting();
        setting.sizeIcon = 77;
        // `commit()` writes synchronously, so the settings are stored before the broadcast makes
        // the activity reload them.
        app.getSharedPreferences("iLauncher", 0).edit().putString("setting_app", new Gson().toJson(setting)).commit();
        send(change);
        assertEquals(77, home.settings.sizeIcon);
        // kind 2: label of one app
        ItemHome mail = new ItemHome(item("com.example.mail"));
        mail.itemAppSave.label = "Post";
        send(new Intent(change).putExtra("mykeyweather", 2).putExtra("action_data", new Gson().toJson(mail)));
        assertEquals("Post", item("com.example.mail").itemAppSave.label);
        // A new `HomeManager` reads the saved layout. The slot index of mail in the live page 1
        // selects the same slot in the saved page, so the saved label and the saved position are
        // both checked.
        assertEquals("Post", new HomeManager(app).pages.get(1).arrApp.get(home.pagerManager.pages.get(1).arrApp.indexOf(item("com.example.mail"))).itemAppSave.label);
        // kind 4: hidden (isDefault false), then shown again
        mail.itemAppSave.isDefault = false;
        // With `isDefault` false the app leaves the pages and becomes the single entry in
        // `hiddenApps`. Sending it again with true puts it back and empties that list.
        send(new Intent(change).putExtra("mykeyweather", 4).putExtra("action_data", new Gson().toJson(mail)));
        assertNull(item("com.example.mail"));
        assertEquals(1, home.pagerManager.hiddenApps.size());
        mail.itemAppSave.isDefault = true;
        send(new Intent(change).putExtra("mykeyweather", 4).putExtra("action_data", new Gson().toJson(mail)));
        assertEquals("com.example.mail", item("com.example.mail").itemAppSave.pkg);
        assertTrue(home.pagerManager.hiddenApps.isEmpty());
        // kind 5: a new pager adapter on the first app page
        Object adapter = home.pagerAdapter;
        // The pager is moved to page 2 first, so the return to page 1 after kind 5 can be
        // observed.
        home.homePager.setCurrentItem(2, false);
        send(new Intent(change).putExtra("mykeyweather", 5));
        assertTrue(adapter != home.pagerAdapter);
        assertEquals(home.pagerAdapter, home.homePager.getAdapter());
        assertEquals(1, home.homePager.getCurrentItem());
        // screen off leaves edit mode
        home.enterEditMode();
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(DisplayMode.DEFAULT, home.status);
    }

    @Test
    public void libraryMoveIntoANewAndAnExistingCategoryKeepsBothApps() {
        // kind 3: mail opens category 5, which no group has yet; notes then joins that group
        for (String pkg : new String[] {"com.example.mail", "com.example.notes"}) {
            ItemHome moved = new ItemHome(item(pkg));
            moved.itemAppSave.category = 5;
            send(new Intent("com.ralsarix.ilauncher.lite.setting_change").putExtra("mykeyweather", 3)
                    .putExtra("action_data", new Gson().toJson(moved)));
        }
        // Reopening builds the model again from saved preferences, so the check reads what was
        // persisted, not the live model.
        home = Home.open();
        ArrayList<String> listed = new ArrayList<>();
        for (ItemHome group : home.pagerManager.pages.get(home.pagerManager.pages.size() - 1).arrApp) {
            // Only groups of category 5 contribute, each app as "pkg category". The expected list
            // of exactly two entries, in that order, rules out a missing app, a duplicate or a
            // wrong category.
            for (ItemAppSave app : group.arrCategory) if (group.itemAppSave.category == 5) listed.add(app.pkg + " " + app.category);
        }
        assertEquals(Arrays.asList("com.example.mail 5", "com.example.notes 5"), listed);
    }
}
