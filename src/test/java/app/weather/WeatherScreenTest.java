package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ErrorDialog;
import app.weather.widget.HourlyForecastView;
import servers.ServerRedirect;

/** The weather screen against the local weather server (ServerRedirect, -Dlauncher.servers). */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty(ServerRedirect.PROPERTY) == null) System.setProperty(ServerRedirect.PROPERTY, "local");
        ServerRedirect.install();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("iLauncher", 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.23);
        location.setLongitude(21.01);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    ActivityWeather open() throws InterruptedException {
        ActivityWeather activity = Robolectric.buildActivity(ActivityWeather.class).setup().get();
        for (int i = 0; i < 300 && prefs.getString("item_weather", "").isEmpty() && !(ShadowDialog.getLatestDialog() instanceof ErrorDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheServersWeather() throws Exception {
        prefs.edit().putString("key_weather", "local-weather-key").commit();
        ActivityWeather activity = open();
        ItemWeather saved = new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class);
        assertNotNull(saved);
        assertTrue(prefs.getLong("time_load_weathers", 0) > 0);
        assertEquals(52.23, saved.getLat(), 0.01);
        assertEquals("Warsaw", activity.weatherView.headerView.head.getText().toString());
        assertEquals("" + Math.round(saved.getCurrent().getTemp()), activity.weatherView.headerView.temperatureView.getText().toString());
        assertEquals(View.VISIBLE, activity.weatherView.headerView.degreeView.getVisibility());
        assertTrue(activity.weatherView.headerView.subtitleView.getText().toString().contains("\u00b0  |  "));
        for (Object card : activity.weatherView.cards) {
            if (!(card instanceof app.weather.widget.AlertsView)) assertEquals(card.getClass().getName(), View.VISIBLE, ((View) card).getVisibility());
        }
        HourlyForecastView hourly = (HourlyForecastView) activity.weatherView.cards.get(1);
        assertEquals(27, hourly.adapter.getItemCount());
        assertFalse(((Dialog) activity.weatherProvider.c).isShowing());
        assertTrue(((android.widget.TextView) activity.weatherView.headerView.colorSchemes).getText().toString().startsWith("H:"));
    }

    @Test
    public void fahrenheitWhenChosen() throws Exception {
        prefs.edit().putString("key_weather", "local-weather-key").putBoolean("temp_value", false).commit();
        ActivityWeather activity = open();
        ItemWeather saved = new Gson().fromJson(prefs.getString("item_weather", ""), ItemWeather.class);
        assertEquals("" + Math.round(saved.getCurrent().getTemp() * 1.8f + 32f), activity.weatherView.headerView.temperatureView.getText().toString());
    }

    @Test
    public void noKeyShowsTheErrorDialog() throws Exception {
        ActivityWeather activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog);
        assertEquals(app.getString(com.ralsarix.ilauncher.lite.R.string.error_server), ((ErrorDialog) dialog).message);
        assertTrue(prefs.getString("item_weather", "").isEmpty());
    }

    @Test
    public void newHourFetchesAgain() throws Exception {
        prefs.edit().putString("key_weather", "local-weather-key").commit();
        ActivityWeather activity = open();
        long first = prefs.getLong("time_load_weathers", 0);
        Thread.sleep(5);
        activity.hourOfDay = -1;
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIME_TICK));
        for (int i = 0; i < 300 && prefs.getLong("time_load_weathers", 0) == first; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(prefs.getLong("time_load_weathers", 0) > first);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
    }

    @Test
    public void noLocationOffersRetry() throws Exception {
        prefs.edit().putString("key_weather", "local-weather-key").commit();
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        ActivityWeather activity = open();
        ErrorDialog dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(com.ralsarix.ilauncher.lite.R.string.no_location), dialog.message);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        dialog.listener.onAgree();
        for (int i = 0; i < 300 && prefs.getString("item_weather", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Warsaw", activity.weatherView.headerView.head.getText().toString());
    }

    @Test
    public void withoutPermissionAsksFirst() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityWeather activity = open();
        ErrorDialog dialog = (ErrorDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(com.ralsarix.ilauncher.lite.R.string.content_weather), dialog.message);
        assertTrue(dialog.listener instanceof PermissionRequester);
    }
}
