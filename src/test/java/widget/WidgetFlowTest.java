/*
 * Exercises the launcher's widget flows on a Robolectric MainActivity that Home.open creates after
 * a Clock app is installed. The flows covered are the picker panel, per-type permission prompts,
 * the licence-or-ad gate, binding a system widget, the editor tabs, taps on placed widgets, and
 * editing the first (Today) page. The helpers pick built-ins through bindConfig and the card's add
 * bar, read back the pages saved as JSON under arr_home, and find placed views by their ItemHome
 * object. Most UI steps are followed by Home.idle, so posted work and animations finish before the
 * state is read.
 */
package widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import actions.TouchWidgetView;
import app.dialog.ErrorDialog;
import app.dialog.PermissionRationaleDialog;
import app.home.card.ClockCard;
import app.home.card.ContactsCard;
import app.home.card.PhotosCard;
import app.home.card.WeatherCard;
import app.home.view.HomeItemView;
import app.home.view.RingHomeItemView;
import app.model.ItemInfo;
import app.widget.picker.LabelPreviewHolder;
import app.ui.DisplayMode;
import app.widget.PhotoWidgetPage;
import app.widget.settings.CustomWidgetFragment;
import app.widget.settings.WidgetConfigView;

/** The widget panel, picking, adding, editing and tapping widgets, and the widget (Today) page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFlowTest {
    /**
     * Permission names that the prompt tests compare against what each widget type requests.
     */
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION, COARSE = Manifest.permission.ACCESS_COARSE_LOCATION,
            CALENDAR = Manifest.permission.READ_CALENDAR, CONTACTS = Manifest.permission.READ_CONTACTS;
    Application app;
    MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that no rewarded-ad manager instance carries over from an earlier test.
        ads.RewardedAdManager.instance = null;
        // The Clock app is installed before the activity opens, so addProvider's widget has an
        // owning app for the picker to group it under.
        Home.install("com.example.clock", "Clock");
        home = Home.open();
    }

    /**
     * Sets the pay_lifetime flag that lets the add bar place a built-in widget without the
     * rationale dialog and ad step.
     */
    void premium() {
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
    }

    /**
     * Returns the picker entry with this id that is a single built-in (widgets is null), skipping
     * app groups, which carry a widgets list; returns null when nothing matches.
     */
    ItemInfo entry(int id) {
        for (Object o : home.widgetPicker.widgetAdapter.items) {
            if (((ItemInfo) o).id == id && ((ItemInfo) o).widgets == null) return (ItemInfo) o;
        }
        return null;
    }

    /** The built-in widget of picker id, added through its card by a premium user. */
    ItemHome add(int id) {
        // The picker is shown only when it is missing or detached from rootLayout, so repeated
        // adds reuse the open panel.
        if (home.widgetPicker == null || home.rootLayout.indexOfChild(home.widgetPicker) == -1) home.showWidgetPicker();
        Home.idle(400);
        // The entry goes straight into the config card rather than through checkPermissionsAndAdd,
        // so no permission prompt is started here.
        home.widgetPicker.bindConfig(entry(id), null);
        Home.idle(300);
        // The item is read before the add bar is clicked because this same object is what ends up
        // on a page, which later checks find by identity or with indexOf.
        ItemHome item = home.widgetPicker.configView.itemHolder.currentItem();
        home.widgetPicker.configView.addWidgetBar.performClick();
        Home.idle(600);
        return item;
    }

    /**
     * Reads what was persisted rather than the in-memory pages, so the checks prove that a change
     * was saved.
     */
    ItemPager[] saved() {
        return new com.google.gson.Gson().fromJson(app.getSharedPreferences("iLauncher", 0).getString("arr_home", ""), ItemPager[].class);
    }

    ViewPagerWidget todayPage() {
        // Page 0 is the widget (Today) page; the jump without smooth scroll, followed by an idle,
        // makes it current before widgetView is read.
        home.homePager.setCurrentItem(0, false);
        Home.idle(300);
        return home.pagerAdapter.widgetView;
    }

    HomeItemView viewOf(ItemHome item) {
        // Matches by identity among the Today page's views only, so a widget placed on another
        // page yields null.
        for (Object v : home.pagerAdapter.widgetView.homeViews) if (((HomeItemView) v).getItemHome() == item) return (HomeItemView) v;
        return null;
    }

    void closeOverlays() {
        // Presses back at most five times, so the loop ends even if an overlay never closes.
        for (int i = 0; i < 5 && !home.overlayViews.isEmpty(); i++) {
            home.onBackPressed();
            Home.idle(400);
        }
    }

    void addProvider() {
        // Registers a system widget provider owned by com.example.clock with the shadow
        // AppWidgetManager, which gives the picker an app group besides the built-ins.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        info.label = "Clock widget";
        // The package name is set on both the provider's ActivityInfo and its ApplicationInfo, so
        // either lookup finds the Clock app as the owner.
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = "com.example.clock";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = "com.example.clock";
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
    }

    @Test
    public void plusOpensThePanelWithBuiltInsAndTheAppsWidgets() {
        addProvider();
        // The add-widget button is used from edit mode, so the test enters that mode first.
        home.enterEditMode();
        Home.idle(300);
        home.addWidgetButton.performClick();
        Home.idle(500);
        assertTrue(home.overlayViews.contains(home.widgetPicker));
        // promo entry, 11 built-ins, the Clock app's group
        assertEquals(13, home.widgetPicker.widgetAdapter.getItemCount());
        // The home status reads DEFAULT while the panel is open, even though it was opened from
        // edit mode.
        assertEquals(DisplayMode.DEFAULT, home.status);
    }

    @Test
    public void tappingAnEntryOpensItsCard() {
        home.showWidgetPicker();
        Home.idle(500);
        RecyclerView list = home.widgetPicker.widgetList;
        int position = home.widgetPicker.widgetAdapter.differ.indexOf(entry(5));
        // The list is scrolled to the entry first, because findViewHolderForAdapterPosition gives
        // null for rows that are not laid out.
        list.scrollToPosition(position);
        Home.idle(100);
        ((LabelPreviewHolder) list.findViewHolderForAdapterPosition(position)).previewImage.performClick();
        Home.idle(400);
        WidgetCard card = home.widgetPicker.configView;
        // Picker ids are not widget types: entry 5 opens a card with three variants, the first of
        // type 4, fully slid in at translationY 0.
        assertEquals(3, card.itemHolder.count);
        assertEquals(4, card.itemHolder.currentItem().itemMyWidget.type);
        assertEquals(0f, card.getTranslationY(), 0f);
    }

    @Test
    public void pickingAsksThePermissionsItsTypeNeeds() {
        home.showWidgetPicker();
        Home.idle(500);
        // Each picker id pairs with the permissions it should ask for, compared as sorted arrays:
        // id 6 asks for calendar, 9 for contacts, 3 and 11 for location, and 2 for location plus
        // calendar.
        int[] ids = {6, 9, 3, 11, 2};
        String[][] asked = {{CALENDAR}, {CONTACTS}, {FINE, COARSE}, {FINE, COARSE}, {FINE, COARSE, CALENDAR}};
        for (int n = 0; n < ids.length; n++) {
            home.widgetPicker.widgetAdapter.host.checkPermissionsAndAdd(entry(ids[n]));
            Home.idle(100);
            // A permission prompt appears as a started DexterActivity; building it from that
            // intent lets the test read the request and answer it.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
            String[] requested = request.requestedPermissions.clone();
            Arrays.sort(requested);
            Arrays.sort(asked[n]);
            assertArrayEquals(asked[n], requested);
            // calendar granted binds the card; the rest are denied: a toast and no card
            int[] results = new int[asked[n].length];
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the first round
            // (calendar) is granted.
            Arrays.fill(results, n == 0 ? 0 : -1);
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            Home.idle(300);
            // The calendar grant binds entry 6, which shows type 5; each later denied round leaves
            // that card in place, so type 5 holds in every round.
            assertEquals(5, home.widgetPicker.configView.itemHolder.currentItem().itemMyWidget.type);
            if (n > 0) assertEquals(app.getString(R.string.not_granted), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void addingABuiltInWidgetNeedsTheLicenceOrAWatchedAd() {
        home.showWidgetPicker();
        Home.idle(500);
        // Entry 4 is bound without the licence flag, so the first click of the add bar must not
        // place the widget.
        home.widgetPicker.bindConfig(entry(4), null);
        Home.idle(300);
        WidgetCard card = home.widgetPicker.configView;
        card.addWidgetBar.performClick();
        // Without pay_lifetime the add bar opens PermissionRationaleDialog instead of adding.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRationaleDialog);
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        Home.idle(2000);
        // the rewarded ad never loads: the error dialog
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Page count before the licensed add, compared after Done to show that the count ends up
        // where it started.
        int pages = home.pagerManager.pages.size();
        ItemHome clock = card.itemHolder.currentItem();
        premium();
        card.addWidgetBar.performClick();
        Home.idle(800);
        // The clock's index among page 1's in-memory items locates the same widget in the saved
        // JSON, where entry 4 is stored as type 3.
        int at = ((ItemPager) home.pagerManager.pages.get(1)).arrApp.indexOf(clock);
        assertEquals(3, saved()[1].arrApp.get(at).itemMyWidget.type);
        // the panel came from the app page, so its close returns to edit mode; Done leaves it
        assertEquals(DisplayMode.RING, home.status);
        home.doneButton.performClick();
        Home.idle(400);
        assertEquals(pages, home.pagerManager.pages.size());
    }

    @Test
    public void systemWidgetIsBoundAndHosted() {
        addProvider();
        premium();
        home.showWidgetPicker();
        Home.idle(500);
        ItemInfo group = null;
        // The loop keeps the last entry with a widgets list, which here is the Clock app's group
        // from addProvider.
        for (Object o : home.widgetPicker.widgetAdapter.items) if (((ItemInfo) o).widgets != null) group = (ItemInfo) o;
        home.widgetPicker.widgetAdapter.host.checkPermissionsAndAdd(group);
        Home.idle(300);
        // without the bind right the system asks first (request 50)
        home.widgetPicker.configView.addWidgetBar.performClick();
        Home.idle(500);
        // The add starts ACTION_APPWIDGET_BIND for a result, so the test records that intent
        // before acting on it.
        ShadowActivity.IntentForResult bind = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        assertEquals(50, bind.requestCode);
        // The test now plays the system's part: it allows binding, binds the id from the bind
        // intent to its provider, and returns RESULT_OK with that id.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        int id = bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(id, (ComponentName) bind.intent.getParcelableExtra("appWidgetProvider"));
        home.onActivityResult(50, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        Home.idle(800);
        ItemHome placed = null;
        // ItemHome type 3 is how the placed system widget is found on page 1; its idWidget must
        // equal the id that was bound.
        for (ItemHome h : ((ItemPager) home.pagerManager.pages.get(1)).arrApp) if (h.type == 3) placed = h;
        assertEquals(id, placed.itemMyWidget.idWidget);
        RingHomeItemView ring = null;
        // The ring view on page 1 hosts a TouchWidgetView, whose itemTouchListener is set back to
        // that ring view.
        for (Object v : ((ViewPagerApp) home.pageController.getPage(1)).appViews) if (v instanceof RingHomeItemView) ring = (RingHomeItemView) v;
        assertTrue(ring.content instanceof TouchWidgetView);
        assertEquals(ring, ((TouchWidgetView) ring.content).itemTouchListener);
    }

    /** The open tab's grid; its fragment is built from the item as it stood at the last pick. */
    CustomWidgetFragment tab(WidgetConfigView editor, int type) {
        // Tabs are addressed by their title string id through pageTypes, and the fragment whose
        // position holds that id and has a view is the shown one.
        editor.pager.setCurrentItem(editor.pageTypes.indexOf(type), false);
        Home.idle(600);
        CustomWidgetFragment found = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomWidgetFragment && ((CustomWidgetFragment) f).position == type && f.getView() != null) found = (CustomWidgetFragment) f;
        }
        return found;
    }

    View row(CustomWidgetFragment tab, int position) {
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        list.scrollToPosition(position);
        Home.idle(100);
        // If the row is not laid out, the holder is null and this throws, failing the test rather
        // than clicking nothing.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editorStylesAndSavesACountdown() {
        premium();
        // Picker id 1 places a countdown widget, whose itemWidgetCountdown the checks below read.
        ItemHome countdown = add(1);
        Home.idle(300);
        // in edit mode a tap on the widget opens its editor
        HomeItemView view = null;
        for (Object v : ((ViewPagerApp) home.pageController.getPage(1)).appViews) if (((HomeItemView) v).getItemHome() == countdown) view = (HomeItemView) v;
        int pages = home.pagerManager.pages.size();
        view.getViewContent().performClick();
        Home.idle(600);
        WidgetConfigView editor = home.widgetConfigView;
        assertTrue(home.overlayViews.contains(editor));
        assertEquals(Arrays.asList(R.string.bg_color, R.string.setting_style_option, R.string.icon, R.string.font, R.string.font_2,
                R.string.tv_color), editor.pageTypes);
        CustomWidgetFragment styles = tab(editor, R.string.setting_style_option);
        // The style tab lists 11 styles, and clicking row 1 sets style 1 on the editor's item
        // right away, before anything is saved.
        assertEquals(11, ((RecyclerView) styles.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
        row(styles, 1).performClick();
        assertEquals(1, editor.item.itemMyWidget.itemWidgetCountdown.style);
        // each pick rebuilds the open grids from the item as it now stands
        CustomWidgetFragment fonts = tab(editor, R.string.font);
        // The font name is read from items[2] and row 3 is then clicked, so the test expects row 3
        // to apply the third item's font.
        String font = ((String[]) ((app.adapter.MultiTypeAdapter) ((RecyclerView) fonts.getView().findViewById(R.id.rv)).getAdapter()).items)[2];
        row(fonts, 3).performClick();
        Home.idle(600);
        assertEquals(font, tab(editor, R.string.font).itemHome.itemMyWidget.font);
        CustomWidgetFragment icons = tab(editor, R.string.icon);
        row(icons, 1).performClick();
        Home.idle(600);
        // After the icon pick, the rebuilt style tab still carries the font picked earlier.
        assertEquals(font, tab(editor, R.string.setting_style_option).itemHome.itemMyWidget.font);
        row(tab(editor, R.string.tv_color), 2).performClick();
        Home.idle(600);
        // The colour picked from row 2 must equal what the rebuilt colour tab's item holds.
        int colour = editor.item.itemMyWidget.colorText;
        assertEquals(colour, tab(editor, R.string.tv_color).itemHome.itemMyWidget.colorText);
        // the first colour cell opens the colour wheel, with no preset colours given
        row(tab(editor, R.string.tv_color), 0).performClick();
        Home.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof alert.StyledDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // editBar saves: the style, font and colour then sit on the placed countdown and in the
        // saved JSON at its index, along with at least one icon.
        editor.editBar.performClick();
        Home.idle(800);
        assertEquals(1, countdown.itemMyWidget.itemWidgetCountdown.style);
        int at = ((ItemPager) home.pagerManager.pages.get(1)).arrApp.indexOf(countdown);
        ItemHome saved = saved()[1].arrApp.get(at);
        assertEquals(1, saved.itemMyWidget.itemWidgetCountdown.style);
        assertEquals(font, saved.itemMyWidget.font);
        assertEquals(colour, saved.itemMyWidget.colorText);
        assertTrue(saved.itemMyWidget.itemWidgetCountdown.arrIcon.size() > 0);
        closeOverlays();
        // the editor's close returns to edit mode with one spare page, as before
        assertEquals(DisplayMode.RING, home.status);
        assertEquals(pages, home.pagerManager.pages.size());
    }

    @Test
    public void eachWidgetTypeOpensItsEditor() {
        grantAll();
        premium();
        todayPage();
        // The first six ids open WidgetConfigView with the matching tab list from tabs. The last
        // four (10, 7, 3, 9) open widgetStackView with ClockCard, PhotosCard, WeatherCard and
        // ContactsCard in that order.
        int[] ids = {1, 4, 5, 6, 8, 11, 10, 7, 3, 9};
        ItemHome[] items = new ItemHome[ids.length];
        for (int n = 0; n < ids.length; n++) items[n] = add(ids[n]);
        int[][] tabs = {{R.string.bg_color, R.string.setting_style_option, R.string.icon, R.string.font, R.string.font_2, R.string.tv_color},
                {R.string.bg_color, R.string.setting_style_option, R.string.font, R.string.tv_color, R.string.other},
                {R.string.bg_color, R.string.setting_style_option, R.string.icon, R.string.font, R.string.tv_color},
                {R.string.bg_color, com.ironsource.sdk.mediation.R.string.today, R.string.other, R.string.font},
                {R.string.bg_color, R.string.tv_color, R.string.font},
                {R.string.bg_color, R.string.setting_style_option, R.string.font, R.string.font_2, R.string.tv_color}};
        Class[] cards = {ClockCard.class, PhotosCard.class, WeatherCard.class, ContactsCard.class};
        ViewPagerWidget page = todayPage();
        for (int n = 0; n < ids.length; n++) {
            // Each round enters edit mode, taps the widget, checks what opened, closes the
            // overlays and taps Done, so the next round starts from the normal page.
            page.editText.performClick();
            viewOf(items[n]).getViewContent().performClick();
            Home.idle(500);
            if (n < tabs.length) {
                int[] shown = new int[home.widgetConfigView.pageTypes.size()];
                for (int t = 0; t < shown.length; t++) shown[t] = home.widgetConfigView.pageTypes.get(t);
                assertArrayEquals(tabs[n], shown);
            } else {
                assertSame(cards[n - tabs.length], home.widgetStackView.card.getClass());
            }
            closeOverlays();
            page.doneText.performClick();
        }
        // the clock card's last variant (type 1, style 3) has no editor
        home.widgetPicker.bindConfig(entry(10), null);
        // homes[3] is the fourth variant bound from entry 10, and opening the widget menu for it
        // leaves no overlay.
        ItemHome wide = ((ItemHome[]) home.widgetPicker.configView.itemHolder.homes)[3];
        MainActivity.openWidgetMenu(home, null, wide);
        assertTrue(home.overlayViews.isEmpty());
    }

    void grantAll() {
        shadowOf(app).grantPermissions(CALENDAR, CONTACTS, FINE, COARSE);
    }

    @Test
    public void widgetTapsStartWhatEachTypeNames() {
        grantAll();
        premium();
        todayPage();
        // Clock, analog and colour (ids 10, 4, 11) must all start SHOW_ALARMS, while calendar,
        // battery, weather and contacts each start their own target.
        ItemHome clock = add(10), analog = add(4), color = add(11), calendar = add(6), battery = add(8), weather = add(3), contacts = add(9);
        Home.idle(500);
        // A contact with id 7 is added after the widget is placed, so the contacts tap below opens
        // a data URI ending in /contacts/7.
        contacts.itemMyWidget.itemWidgetContact.arrContact.add(new ItemContact("7", "Ann", null));
        todayPage();
        for (ItemHome alarm : new ItemHome[]{clock, analog, color}) {
            viewOf(alarm).getViewContent().performClick();
            assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(home).getNextStartedActivity().getAction());
        }
        viewOf(calendar).getViewContent().performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        viewOf(battery).getViewContent().performClick();
        assertEquals("android.settings.BATTERY_SAVER_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
        viewOf(weather).getViewContent().performClick();
        assertEquals(ActivityWeather.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomeItemView card = viewOf(contacts);
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        card.getViewContent().performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("/contacts/7"));
    }

    @Test
    public void todayPageEditsAddsReordersAndRemoves() {
        addProvider();
        premium();
        ViewPagerWidget page = todayPage();
        page.editText.performClick();
        Home.idle(400);
        // The Today page's own edit button puts it in RING status.
        assertEquals(DisplayMode.RING, page.getStatusView());
        // add (2): the panel without the apps' system widgets; the widget goes to the top of the page
        page.addButton.performClick();
        Home.idle(500);
        // Opening the panel from this page gives 12 entries, against 13 from the add-widget
        // button, because the Clock app's group is left out.
        assertEquals(12, home.widgetPicker.widgetAdapter.getItemCount());
        ItemHome first = add(8);
        ItemHome second = add(5);
        List<ItemHome> widgets = ((ItemPager) home.pagerManager.pages.get(0)).arrApp;
        // Each add goes to the top of the page, so the later one, second, comes first.
        assertEquals(Arrays.asList(second, first), widgets);
        page = todayPage();
        page.editText.performClick();
        Home.idle(400);
        // a long press in edit mode drags; over the other widget they swap
        viewOf(second).getViewContent().performLongClick();
        View root = home.rootLayout;
        int[] at = new int[2];
        viewOf(first).getLocationOnScreen(at);
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DRAG_ENDED}) {
            float x = action == DragEvent.ACTION_DRAG_STARTED ? 0 : at[0] + 20, y = action == DragEvent.ACTION_DRAG_STARTED ? 0 : at[1] + 20;
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).build());
        }
        assertEquals(Arrays.asList(first, second), widgets);
        // Deleting first leaves only second, added from picker id 5, which the saved JSON holds as
        // type 4 once Done ends editing.
        viewOf(first).deleteButton.performClick();
        Home.idle(300);
        assertEquals(Arrays.asList(second), widgets);
        page = todayPage();
        page.doneText.performClick();
        Home.idle(400);
        assertEquals(DisplayMode.DEFAULT, page.getStatusView());
        assertEquals(1, saved()[0].arrApp.size());
        assertEquals(4, saved()[0].arrApp.get(0).itemMyWidget.type);
    }

    @Test
    public void photoWidgetTakesCroppedPhotos() {
        home.showWidgetPicker();
        Home.idle(500);
        home.widgetPicker.bindConfig(entry(7), null);
        Home.idle(300);
        WidgetCard card = home.widgetPicker.configView;
        // keyword holds the path that the activity result for request 19252 adds as the photo
        // widget's single photo, after which the page's adapter lists two items.
        home.widgetPicker.keyword = "/tmp/photo.jpg";
        home.onActivityResult(19252, Activity.RESULT_OK, new Intent());
        PhotoWidgetPage page = (PhotoWidgetPage) card.itemHolder;
        assertEquals(1, page.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.size());
        assertEquals(2, page.adapter.getItemCount());
        // Building l20 with the card and 1 and calling onLongPress leaves the current item with
        // spanX 4, and its one photo is kept.
        new com.google.android.gms.internal.ads.l20(card, 1).onLongPress();
        assertEquals(4, card.itemHolder.currentItem().spanX);
        assertEquals(1, card.itemHolder.currentItem().itemMyWidget.itemWidgetPhoto.arrPhoto.size());
    }
}
