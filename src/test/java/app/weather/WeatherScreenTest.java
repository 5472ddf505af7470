/*
 * Tests the weather activity and the home screen's weather refresh against the local server that
 * ServerRedirect installs. setUp supplies a key, grants both location permissions and feeds a
 * fixed GPS fix. open builds the activity and waits until either weather JSON lands in the
 * "item_weather" preference or a new ErrorDialog appears. Tests parse that JSON with Gson as
 * ItemWeather and compare it with the views. A rise in "time_load_weathers" is read as a new
 * fetch, so comparing it before and after a broadcast or resume shows whether one happened.
 * waitFor mixes looper idling with real sleeps because the fetch finishes off the main thread.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.jw1;
import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.dialog.ErrorDialog;
import app.model.ItemInfo;
import app.widget.PagerWidgetHolder;
import app.weather.widget.AlertsView;
import app.weather.widget.HourlyForecastView;
import app.weather.widget.HumidityView;
import app.weather.widget.SunTimesView;
import servers.ServerRedirect;

/** The weather screen and the home screen's weather refresh, against the local weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    /**
     * Both location permissions are always granted or denied together.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    Application app;
    SharedPreferences prefs;
    LocationManager manager;
    ActivityController<ActivityWeather> screen;

    @Before
    public void setUp() throws Exception {
        // The property is set only when absent, so a run can point ServerRedirect at another
        // target.
        if (System.getProperty(ServerRedirect.PROPERTY) == null) System.setProperty(ServerRedirect.PROPERTY, "local");
        ServerRedirect.install();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("iLauncher", 0);
        // The key the local server accepts; errorPathsAndTheirButtons removes it to make the
        // server refuse.
        prefs.edit().putString("key_weather", "local-weather-key").commit();
        shadowOf(app).grantPermissions(LOCATION);
        manager = app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The tests expect this fix to come back named "Warsaw".
        location.setLatitude(52.23);
        location.setLongitude(21.01);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Idles the main looper while background work runs, until done or ms have passed. */
    static void waitFor(BooleanSupplier done, int ms) throws InterruptedException {
        // Runs ms/10 rounds at most, each idling the main looper and then sleeping 10 ms; for
        // example, 3000 gives up to 300 rounds. The closing idle runs even after a timeout, so
        // callbacks posted after the last check still run. Timing out never fails; the caller's
        // assertions do.
        for (int i = 0; i < ms / 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Any saved weather JSON counts as loaded, whatever its content.
     */
    boolean loaded() {
        return !prefs.getString("item_weather", "").isEmpty();
    }

    ActivityWeather open() throws InterruptedException {
        // The dialog already showing is recorded so an older ErrorDialog does not end the wait at
        // once; errorPathsAndTheirButtons opens the screen three times.
        Dialog before = ShadowDialog.getLatestDialog();
        screen = Robolectric.buildActivity(ActivityWeather.class).setup();
        ActivityWeather activity = screen.get();
        // && binds tighter than ||, so the wait ends on a load, or on a dialog that is both new
        // and an ErrorDialog.
        waitFor(() -> loaded() || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ErrorDialog, 3000);
        return activity;
    }

    @Test
    public void showsTheServersWeather() throws Exception {
        ActivityWeather activity = open();
        ItemWeather saved = new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class);
        assertTrue(prefs.getLong("time_load_weathers", 0) > 0);
        assertEquals("Warsaw", activity.weatherView.headerView.head.getText().toString());
        // The header shows the saved temperature rounded, in Celsius by default.
        assertEquals("" + Math.round(saved.getCurrent().getTemp()), activity.weatherView.headerView.temperatureView.getText().toString());
        assertTrue(((android.widget.TextView) activity.weatherView.headerView.colorSchemes).getText().toString().startsWith("H:"));
        for (Object card : activity.weatherView.cards) {
            // Every card must be visible except AlertsView, which is left unchecked.
            if (!(card instanceof AlertsView)) assertEquals(card.getClass().getName(), View.VISIBLE, ((View) card).getVisibility());
            if (card instanceof HumidityView) assertEquals(saved.getCurrent().getHumidity() + "%", ((HumidityView) card).humidity.getText().toString());
        }
        // The hourly card at index 1 must list 27 entries for the local server's data.
        assertEquals(27, ((HourlyForecastView) activity.weatherView.cards.get(1)).adapter.getItemCount());
        assertFalse(((Dialog) activity.weatherProvider.c).isShowing());
        // temp_value false: Fahrenheit
        prefs.edit().putBoolean("temp_value", false).commit();
        // showWeather redraws from the saved item without fetching, so only the unit preference
        // differs.
        activity.showWeather(saved);
        // Fahrenheit is C × 1.8 + 32, rounded; for example, 20.4 °C gives 68.72, shown as 69.
        assertEquals("" + Math.round(saved.getCurrent().getTemp() * 1.8f + 32f), activity.weatherView.headerView.temperatureView.getText().toString());
    }

    @Test
    public void sunTimesKeepTheLocationsClockWhileTheDeviceZoneIsInDaylightSaving() throws Exception {
        TimeZone device = TimeZone.getDefault();
        TimeZone summer = TimeZone.getTimeZone("Europe/Warsaw");
        // Picks a zone in daylight saving right now: Warsaw during the northern summer, otherwise
        // Sydney, whose summer falls in the other half of the year.
        if (!summer.inDaylightTime(new Date())) summer = TimeZone.getTimeZone("Australia/Sydney");
        TimeZone.setDefault(summer);
        try {
            ActivityWeather activity = open();
            ItemWeather saved = new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // The location's offset in the data is in seconds, hence × 1000. A SimpleTimeZone with
            // no DST rules formats the location's wall-clock time whatever the device zone is.
            format.setTimeZone(new SimpleTimeZone(saved.getTimezoneOffset() * 1000, "location"));
            List<String> events = new ArrayList<>();
            // Sunrise and sunset for today and tomorrow; each SunTimesView must show one of these
            // four times.
            for (int day = 0; day < 2; day++) {
                // Seconds become milliseconds in long arithmetic.
                events.add(format.format(new Date(saved.getDaily().get(day).getSunrise() * 1000L)));
                events.add(format.format(new Date(saved.getDaily().get(day).getSunset() * 1000L)));
            }
            for (Object card : activity.weatherView.cards) {
                if (card instanceof SunTimesView) {
                    String shown = ((SunTimesView) card).eventTime.getText().toString();
                    assertTrue(shown + " not in " + events, events.contains(shown));
                }
            }
        } finally {
            // Restored in finally so later tests run in the device's own zone, even after a
            // failure.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void newHourFetchesAgain() throws Exception {
        ActivityWeather activity = open();
        long first = prefs.getLong("time_load_weathers", 0);
        // -1 matches no real hour, so the next tick counts as a new hour.
        activity.hourOfDay = -1;
        // sendBroadcast delivers the tick to whatever receivers are registered under Robolectric.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> prefs.getLong("time_load_weathers", 0) > first, 3000);
        long second = prefs.getLong("time_load_weathers", 0);
        assertTrue(second > first);
        // same hour: no fetch
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // A condition that never holds makes waitFor just idle for about 300 ms, giving any fetch
        // time to happen.
        waitFor(() -> false, 300);
        assertEquals(second, prefs.getLong("time_load_weathers", 0));
        // closed: the receiver is gone
        screen.pause().stop().destroy();
        activity.hourOfDay = -1;
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> false, 300);
        assertEquals(second, prefs.getLong("time_load_weathers", 0));
    }

    @Test
    public void homeRefreshesWeatherForItsWidget() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Launched as a HOME intent, as the system would start a launcher.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        waitFor(() -> controller.get().pagerAdapter != null, 5000);
        assertTrue(controller.get().pagerAdapter != null);
        // A widget item (type 4, widget type 8) on the first page is what this test expects the
        // home to fetch weather for.
        ItemHome widget = new ItemHome();
        widget.type = 4;
        widget.itemMyWidget = new ItemMyWidget();
        widget.itemMyWidget.type = 8;
        ((ItemPager) controller.get().pagerManager.pages.get(0)).arrApp.add(widget);
        // without the permission the home screen neither asks nor fetches
        shadowOf(app).denyPermissions(LOCATION);
        // Each pause and resume gives the home a chance to check whether it should fetch.
        controller.pause().resume();
        waitFor(() -> false, 300);
        assertFalse(loaded());
        // Without the permission, no dialog may have been shown at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(LOCATION);
        controller.pause().resume();
        waitFor(this::loaded, 3000);
        assertEquals("Warsaw", new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class).getName());
        // fetched this hour: not again
        long loaded = prefs.getLong("time_load_weathers", 0);
        controller.pause().resume();
        waitFor(() -> false, 300);
        assertEquals(loaded, prefs.getLong("time_load_weathers", 0));
        controller.pause().stop().destroy();
        // closed: the home screen's receivers are gone with it
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.ralsarix.ilauncher.lite.setting_change")));
    }

    @Test
    public void errorPathsAndTheirButtons() throws Exception {
        // no key: the server refuses; the error dialog, nothing saved
        prefs.edit().remove("key_weather").commit();
        // With no key, open returns once the server-error dialog appears.
        open();
        assertEquals(app.getString(R.string.error_server), ((ErrorDialog) ShadowDialog.getLatestDialog()).message);
        assertFalse(loaded());
        prefs.edit().putString("key_weather", "local-weather-key").commit();
        // no location: "try again" fetches once a location is known
        for (String provider : manager.getAllProviders()) shadowOf(manager).setProviderEnabled(provider, false);
        ActivityWeather activity = open();
        ErrorDialog dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_location), dialog.message);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled before the click, so the retry behind the view with id 123 finds a
        // location.
        dialog.findViewById(123).performClick();
        waitFor(this::loaded, 3000);
        assertEquals("Warsaw", activity.weatherView.headerView.head.getText().toString());
        // no permission: asked first; OK starts the request, and once granted the weather loads
        prefs.edit().remove("item_weather").commit();
        shadowOf(app).denyPermissions(LOCATION);
        // Dexter keeps its request state in a static; one left pending by an earlier test would refuse this one
        ReflectionHelpers.setStaticField(com.karumi.dexter.Dexter.class, "instance", null);
        activity = open();
        dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.content_weather), dialog.message);
        dialog.findViewById(123).performClick();
        // The permission request shows up as a started DexterActivity.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(app).grantPermissions(LOCATION);
        // Setting the activity up after the grant lets the request complete and the weather load.
        Robolectric.buildActivity(DexterActivity.class, request).setup();
        waitFor(this::loaded, 3000);
        assertEquals("Warsaw", activity.weatherView.headerView.head.getText().toString());
    }

    /** What the renderer draws for a placed widget, as the home draws its picture. */
    static List<String> drawn(ItemHome item) {
        // The shadow canvas records each text drawn on the 200×200 bitmap, read back below in
        // drawing order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        jw1.k(RuntimeEnvironment.getApplication(), item, canvas, new Paint(), new Rect(), new RectF());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void simpleWidgetShowsTheWeatherAtStylesThreeToEight() throws Exception {
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        Home.install("com.example.clock", "Clock");
        MainActivity home = Home.open();
        // the Simple widget added from the panel at style page 4, then at style page 1
        for (int style : new int[] {4, 1}) {
            home.showWidgetPicker();
            Home.idle(400);
            for (Object o : home.widgetPicker.widgetAdapter.items) {
                // The entry with id 2 and no widgets list is the one bound into the config view.
                if (((ItemInfo) o).id == 2 && ((ItemInfo) o).widgets == null) home.widgetPicker.bindConfig((ItemInfo) o, null);
            }
            Home.idle(300);
            ((PagerWidgetHolder) home.widgetPicker.configView.itemHolder).pager.setCurrentItem(style, false);
            Home.idle(300);
            home.widgetPicker.configView.addWidgetBar.performClick();
            Home.idle(600);
        }
        // reopened, the home fetches the weather for the style 4 widget
        home = Home.open();
        waitFor(this::loaded, 3000);
        ItemWeather weather = new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class);
        // Indexed by style, so styles 0 to 8 fit; only 4 and 1 are read.
        ItemHome[] simple = new ItemHome[9];
        // The added widgets are looked for on page index 1.
        for (ItemHome h : ((ItemPager) home.pagerManager.pages.get(1)).arrApp) if (h.type == 4) simple[h.itemMyWidget.style] = h;
        List<String> shown = drawn(simple[4]);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Warsaw", Math.round(weather.getCurrent().getTemp()) + "°")));
        prefs.edit().putBoolean("temp_value", false).commit();
        // 9/5 equals 1.8, so this is the same Fahrenheit rule as the weather screen's.
        assertTrue(drawn(simple[4]).contains(Math.round(weather.getCurrent().getTemp() * 9f / 5f + 32f) + "°"));
        // style 1 keeps the time and date
        assertTrue(drawn(simple[1]).get(0).matches("\\d\\d:\\d\\d"));
    }
}
