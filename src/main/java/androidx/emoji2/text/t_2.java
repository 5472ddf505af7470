package androidx.emoji2.text;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import app.dialog.ErrorDialog;
import app.home.PrefsHelper;
import app.weather.LocationResultListener;
import app.weather.NeverCancelToken;
import app.weather.PermissionRequester;
import app.weather.WeatherCallback;
import app.weather.WeatherLoader;
import app.weather.WeatherMessageHandler;
import dialog.LoadingDialog;
import location.LocationCallback;

/**
 * The app's weather requester for MainActivity and ActivityWeather: location permission (asked
 * through Dexter after a dialog), the last known location within LOCATION_TIMEOUT, then
 * WeatherFetchTask; the result is saved and handed to the callback by WeatherMessageHandler.
 * a: dialogs shown for this request, b: the activity, c: its LoadingDialog, d: the ItemWeather
 * held (the saved one at first), e: the WeatherCallback.
 */
public final class t_2 {
    public static final long LOCATION_TIMEOUT = 15000L;

    public boolean a;
    public final Object b;
    public final Object c;
    public Object d;
    public Object e;

    public t_2(Activity activity) {
        b = activity;
        c = new LoadingDialog(activity);
        ItemWeather saved = PrefsHelper.getWeather(activity);
        d = saved != null ? saved : new ItemWeather();
    }

    public final void a(boolean showDialog, WeatherCallback callback) {
        a = showDialog;
        e = callback;
        Activity activity = (Activity) b;
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            d();
        } else if (showDialog) {
            new ErrorDialog(activity, activity.getString(R.string.title_weather), activity.getString(R.string.content_weather),
                    new PermissionRequester(this)).show();
        } else if (callback != null) {
            callback.onWeatherLoaded((ItemWeather) d);
        }
    }

    /**
     * Reads the newest last known location of the enabled providers. LocationResultListener takes
     * it on; the timeout reports no location if no result came first.
     */
    public final void d() {
        Activity activity = (Activity) b;
        if (a) ((LoadingDialog) c).show(R.string.loading);
        WeatherLoader loader = new WeatherLoader(activity);
        loader.callback = new LocationCallback(this, new Handler(Looper.getMainLooper(), new WeatherMessageHandler(this, 1)));
        LocationResultListener listener = new LocationResultListener(loader);
        TaskCompletionSource<Location> source = new TaskCompletionSource<>(new NeverCancelToken());
        source.getTask().addOnSuccessListener(listener).addOnFailureListener(listener);
        loader.handler.postDelayed(loader.timeoutTask, LOCATION_TIMEOUT);
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            }
            source.trySetResult(last);
        } catch (SecurityException ex) {
            source.trySetException(ex);
        }
    }

    /**
     * MainActivity's refresh for its weather widgets: callback gets the weather once the message
     * posted here runs (g).
     */
    public final void f(WeatherCallback callback) {
        e = callback;
        new Handler(Looper.getMainLooper(), new WeatherMessageHandler(this, 0)).sendEmptyMessage(0);
    }

    /**
     * Fetches again, without dialogs, when the saved weather is from another hour.
     */
    public final void g() {
        if (PrefsHelper.isWeatherStale((Activity) b)) {
            a(false, (WeatherCallback) e);
        }
    }
}
