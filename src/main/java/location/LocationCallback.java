package location;

import android.app.Activity;
import android.os.Handler;

import androidx.emoji2.text.t_2;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import app.dialog.ErrorDialog;
import app.weather.DeferredAction;
import app.weather.WeatherCallback;
import dialog.LoadingDialog;

/**
 * Ties one location request to its requester (request, a t_2) and the handler that receives the
 * weather result once the location is known.
 */
public final class LocationCallback {

    public final Object request;
    public final Object handler;

    public LocationCallback(t_2 request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    /**
     * No location (none known, 0,0, failure or timeout): with dialogs the user may try again,
     * otherwise the callback gets the weather held so far.
     */
    public final void onLocationUnavailable() {
        t_2 owner = (t_2) request;
        Activity activity = (Activity) owner.b;
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) return;
        if (((LoadingDialog) owner.c).isShowing()) ((LoadingDialog) owner.c).cancel();
        if (owner.a) {
            new ErrorDialog(activity, R.string.error, R.string.no_location, R.string.try_again, new DeferredAction(this, 2)).show();
        } else if (owner.e != null) {
            ((WeatherCallback) owner.e).onWeatherLoaded((ItemWeather) owner.d);
        }
    }
}
