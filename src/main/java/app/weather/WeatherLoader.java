/*
 * Holds shared state for one location request. LocationResultListener and LocationTimeoutTask both
 * read timedOut and callback, and the result listener removes timeoutTask from handler. The
 * Handler uses the Looper of the thread that constructs it.
 */
package app.weather;

import android.app.Activity;
import android.os.Handler;

import com.applovin.exoplayer2.l.a0_2;

import location.LocationCallback;

public final class WeatherLoader {

	public final LocationTimeoutTask timeoutTask = new LocationTimeoutTask(this);
	public final Handler handler = new Handler(new a0_2(this,7));
	// czy żądanie lokalizacji przekroczyło czas
	public boolean timedOut;
	// funkcja zwrotna żądania lokalizacji
	public LocationCallback callback;

	public WeatherLoader(Activity activity) {
	}
}
