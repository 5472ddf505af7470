package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import actions.TouchWidgetView;
import app.dialog.ErrorDialog;
import app.dialog.PermissionRationaleDialog;
import app.home.view.HomeItemView;
import app.home.view.RingHomeItemView;
import app.melvaza.callback.WidgetDialogCallbacks;
import app.model.ItemInfo;
import app.receiver.HomeActions;
import app.widget.PhotoWidgetPage;
import app.widget2.AddWidgetClickListener;

/** The widget panel, adding built-in and system widgets, editing, taps and the animated widget screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFlowTest {
    Application app;
    MainActivity home;

    static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(2);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ads.RewardedAdManager.instance = null;
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle(2000);
        // The App Library page holds one group with the app that offers the system widget below.
        ItemAppSave clock = new ItemAppSave("Clock");
        clock.pkg = "com.example.clock";
        ItemHome group = new ItemHome(5, new ItemAppSave("Tools"));
        group.arrCategory = new ArrayList<>();
        group.arrCategory.add(clock);
        ((ItemPager) home.pagerManager.pages.get(home.pagerManager.pages.size() - 1)).arrApp.add(group);
    }

    ItemInfo entry(int id) {
        for (Object o : home.widgetPicker.widgetAdapter.items) {
            if (((ItemInfo) o).id == id && ((ItemInfo) o).widgets == null) return (ItemInfo) o;
        }
        return null;
    }

    ItemHome placed(int type) {
        for (Object page : home.pagerManager.pages) {
            for (ItemHome h : ((ItemPager) page).arrApp) if (h.type == type) return h;
        }
        return null;
    }

    @Test
    public void builtInWidgetIsAddedEditedAndTapped() throws Exception {
        home.showWidgetPicker();
        idle(500);
        assertEquals(12, home.widgetPicker.widgetAdapter.getItemCount());
        WidgetCard card = home.widgetPicker.configView;
        for (int id = 1; id <= 11; id++) {
            home.widgetPicker.bindConfig(entry(id), null);
            idle(300);
            assertNotNull(card.itemHolder.currentItem().itemMyWidget);
        }
        // free user: the unlock dialog, then the rewarded ad that never loads ends in the error dialog
        home.widgetPicker.widgetAdapter.host.checkPermissionsAndAdd(entry(4));
        idle(300);
        card.addWidgetBar.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRationaleDialog);
        home.widgetPicker.widgetAdapter.host.onAgree();
        idle(2000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        // premium: the analog clock goes to the widget page
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        card.addWidgetBar.performClick();
        idle(1000);
        ItemHome clock = placed(4);
        assertEquals(3, clock.itemMyWidget.type);
        // the editor saves its change into the placed widget and the stored layout
        home.menuHome = clock;
        new HomeActions(home, 1).editWidget(clock);
        idle(500);
        home.widgetConfigView.item.itemMyWidget.colorText = 0xff123456;
        home.widgetConfigView.editBar.performClick();
        assertEquals(0xff123456, clock.itemMyWidget.colorText);
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains(String.valueOf(0xff123456)));
        while (!home.overlayViews.isEmpty()) {
            home.onBackPressed();
            idle(400);
        }
        // a tap on the clock opens the alarms
        home.homePager.setCurrentItem(0, false);
        idle(300);
        HomeItemView view = (HomeItemView) home.pagerAdapter.widgetView.homeViews.get(0);
        view.getViewContent().performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void photoWidgetTakesCroppedPhotos() throws Exception {
        home.showWidgetPicker();
        idle(500);
        home.widgetPicker.bindConfig(entry(7), null);
        idle(300);
        WidgetCard card = home.widgetPicker.configView;
        home.widgetPicker.keyword = "/tmp/photo.jpg";
        home.onActivityResult(19252, Activity.RESULT_OK, new Intent());
        PhotoWidgetPage page = (PhotoWidgetPage) card.itemHolder;
        assertEquals(1, page.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.size());
        assertEquals(2, page.adapter.getItemCount());
        new com.google.android.gms.internal.ads.l20(card, 1).onLongPress();
        assertEquals(4, card.itemHolder.currentItem().spanX);
        assertEquals(1, card.itemHolder.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.size());
    }

    @Test
    public void systemWidgetIsBoundAndHosted() throws Exception {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        info.label = "Clock widget";
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = "com.example.clock";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = "com.example.clock";
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        // an app page to take it: system widgets are offered off the widget page only
        ItemPager page = new ItemPager(1);
        page.arrApp.add(new ItemHome(1, new ItemAppSave("Clock")));
        home.pagerManager.pages.add(1, page);
        home.pagerAdapter.notifyItemInserted(1);
        home.homePager.setCurrentItem(1, false);
        idle(300);
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        home.showWidgetPicker();
        idle(500);
        ItemInfo group = null;
        for (Object o : home.widgetPicker.widgetAdapter.items) if (((ItemInfo) o).widgets != null) group = (ItemInfo) o;
        home.widgetPicker.widgetAdapter.host.checkPermissionsAndAdd(group);
        idle(300);
        home.widgetPicker.configView.addWidgetBar.performClick();
        idle(1000);
        assertEquals(3, placed(3).type);
        RingHomeItemView ring = null;
        for (Object v : ((ViewPagerApp) home.pageController.getPage(1)).appViews) if (v instanceof RingHomeItemView) ring = (RingHomeItemView) v;
        assertTrue(ring.content instanceof TouchWidgetView);
        assertEquals(ring, ((TouchWidgetView) ring.content).itemTouchListener);
    }

    @Test
    public void animatedWidgetIsSentToTheHomeScreen() throws Exception {
        ActivityMelvaZa screen = Robolectric.buildActivity(ActivityMelvaZa.class).setup().get();
        idle(500);
        ItemImage image = new ItemImage();
        image.link = "https://www.dropbox.com/anim.json";
        screen.selectedImage = image;
        new WidgetDialogCallbacks(screen).onAgree();
        idle(2000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        screen.showWidget.pageFolder = 2;
        new AddWidgetClickListener(screen.showWidget, 1).onClick(null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent add = sent.get(sent.size() - 1);
        assertEquals("com.ralsarix.ilauncher.lite.add_widget", add.getAction());
        assertTrue(add.getStringExtra("action_data").contains("\"type\":12"));
        assertTrue(screen.isFinishing());
    }
}
