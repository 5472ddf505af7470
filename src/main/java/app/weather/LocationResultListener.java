/*
 * Receives the outcome of a location request for a WeatherLoader. Both callbacks first check
 * timedOut, so a result that comes after LocationTimeoutTask has already reported failure is
 * dropped. Otherwise they cancel the pending timeout. A missing location, or one where both
 * coordinates count as zero, is reported as unavailable. A usable one is written into the weather
 * item and passed to a new thread.
 */
package app.weather;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;

import androidx.emoji2.text.n_2;
import androidx.emoji2.text.t_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import location.LocationCallback;

import app.home.LauncherUtils;

public final class LocationResultListener implements OnSuccessListener, OnFailureListener {

	public final WeatherLoader loader;

	public LocationResultListener(WeatherLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onSuccess(Object o) {
		Location location = (Location) o;
		if (loader.timedOut) return;
		// pobieranie lokacji zakonczone, usun timeout
		loader.handler.removeCallbacks(loader.timeoutTask);
		if (location == null) {
			if (loader.callback != null) loader.callback.onLocationUnavailable();
		} else {
			double[] loc = new double[]{location.getLatitude(), location.getLongitude()};
			// A location is rejected only when both coordinates are zero; a point with one zero
			// coordinate, such as one on the equator, passes.
			if (LauncherUtils.isZeroValue(loc[0]) && LauncherUtils.isZeroValue(loc[1])) {
				if (loader.callback != null) loader.callback.onLocationUnavailable();
			} else {
				LocationCallback callback = loader.callback;
				// Nothing is written when the request's activity is destroyed, finishing or being
				// recreated.
				if (callback != null && !((Activity) ((t_2) callback.request).b).isDestroyed()
						&& !((Activity) ((t_2) callback.request).b).isFinishing()
						&& !((Activity) ((t_2) callback.request).b).isChangingConfigurations()) {
					((ItemWeather) ((t_2) callback.request).d).setLat(loc[0]);
					((ItemWeather) ((t_2) callback.request).d).setLon(loc[1]);
					Handler handler = (Handler) callback.handler;
					new Thread(new n_2(callback, loc, handler, 19)).start();
				}
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		// pobieranie lokacji się nie udało
		if (loader.timedOut) return;
		loader.handler.removeCallbacks(loader.timeoutTask);
		if (loader.callback != null) loader.callback.onLocationUnavailable();
	}
}
