/*
 * Drives HomeDragListener with drag events on a home screen seeded with default SMS, dialer,
 * browser and camera apps plus eleven more. pick() long-presses an icon on page 1 to start a drag,
 * and Home.drag feeds DragEvents to the home. One test checks that a short move returns the icon
 * and that a drop on another app makes a folder; the other checks that the full dock refuses the
 * icon and that the edge strip carries it to a later page.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.view.DragEvent;
import android.view.View;
import app.home.view.HomeItemView;
import app.ui.DisplayMode;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephony;

/** Drag rules: the 50 px start threshold, dropping an app on an app, a full dock, and the edge strip that turns pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
public class HomeDragListenerTest {
    MainActivity home;
    ItemPager page;

    @Before
    public void setUp() {
        // The default SMS app, dialer, web handler and camera filter give the first launch its
        // dock defaults, which fill the dock to four.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.example.dialer");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        Home.install("com.example.web", "Web", web);
        Home.install("com.example.camera", "Camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        // Eleven more plain apps, so page 1 has enough icons to pick and drop on.
        for (String name : new String[] {"sms", "dialer", "a", "b", "c", "d", "e", "f", "g", "h", "i"}) Home.install("com.example." + name, name);
        home = Home.open();
        // Page index 1 is the first page of app icons and the one pick() searches.
        page = home.pagerManager.pages.get(1);
    }

    void pick(ItemHome item) {
        for (HomeItemView v : ((ViewPagerApp) home.pageController.getPage(1)).appViews) {
            if (v.getItemHome() == item) {
                // Cleared before each long click, which then starts the drag.
                home.touchReleased = false;
                v.content.performLongClick();
                Home.idle(300);
            }
        }
    }

    @Test
    public void shortDragOnlyShowsTheIconAgainAndDropOnAnAppMakesAFolder() throws Exception {
        ItemHome first = page.arrApp.get(0);
        ItemHome target = page.arrApp.get(2);
        pick(first);
        Home.drag(home, DragEvent.ACTION_DRAG_STARTED, 0, 0, 0.5f, 0.4f);
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, 0, 0, 0.6f, 0.5f);
        Home.drag(home, DragEvent.ACTION_DRAG_ENDED, 0, 0, 0.6f, 0.5f);
        // After the short drag nothing moved: the home is back in DEFAULT mode and the icon shows
        // again.
        assertEquals(DisplayMode.DEFAULT, home.status);
        assertEquals(View.VISIBLE, home.dragView.getVisibility());
        pick(first);
        Home.drag(home, DragEvent.ACTION_DRAG_STARTED, 0, 0, 0.5f, 0.4f);
        // This drag ends on the target's cell, given as its locX and locY.
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, target.locX, target.locY, 0.5f, 0.4f);
        Home.drag(home, DragEvent.ACTION_DRAG_ENDED, target.locX, target.locY, 0.5f, 0.4f);
        // The target becomes a folder named New Folder whose first page holds both apps, and first
        // has left page 1.
        assertEquals(2, target.type);
        assertEquals("New Folder", target.itemAppSave.label);
        assertEquals(2, target.arrFolder.get(0).arrApp.size());
        assertTrue(target.isInFolder(first));
        assertTrue(!page.arrApp.contains(first));
    }

    @Test
    public void fullDockRefusesAnIconAndTheEdgeStripMovesItToTheNextPage() throws Exception {
        ItemHome first = page.arrApp.get(0);
        pick(first);
        Home.drag(home, DragEvent.ACTION_DRAG_STARTED, 0, 0, 0.5f, 0.4f);
        // The dock already holds four apps, so the drop there is refused and first stays on page
        // 1.
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, 1, Home.dockRow(home), 0.5f, 0f);
        assertEquals(4, home.pagerManager.dockApps.size());
        assertTrue(page.arrApp.contains(first));
        Home.drag(home, DragEvent.ACTION_DRAG_LOCATION, 3.9f, 1, 0f, 0.4f);
        // The wait gives the edge strip time to turn the page before the current item is read.
        Home.idle(800);
        int current = home.homePager.getCurrentItem();
        assertTrue(current > 1);
        assertTrue(home.pagerManager.pages.get(current).arrApp.contains(first));
        assertTrue(!page.arrApp.contains(first));
    }
}
