/*
 * A Handler callback whose behaviour is chosen by requestType. Each branch acts only while the
 * owner's activity is alive, not finishing and not being recreated.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.emoji2.text.t_2;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import app.dialog.ErrorDialog;
import dialog.LoadingDialog;

public final class WeatherMessageHandler implements Handler.Callback {

	public final int requestType;
	public final t_2 owner;

	public WeatherMessageHandler(t_2 owner, int requestType) {
		this.requestType = requestType;
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (requestType) {
			case 0:
				if (!((Activity) owner.b).isDestroyed() && !((Activity) owner.b).isFinishing() &&
						!((Activity) owner.b).isChangingConfigurations())
					owner.g();
				return true;
			default:
				if (!((Activity) owner.b).isDestroyed() && !((Activity) owner.b).isFinishing() &&
						!((Activity) owner.b).isChangingConfigurations()) {
					// The loading dialog is closed before the result is handled, whether or not
					// the fetch succeeded.
					if (((LoadingDialog) owner.c).isShowing()) ((LoadingDialog) owner.c).cancel();
					// Message 2 is WeatherFetchTask's success. The item is stored, saved as JSON
					// together with its load time, and passed to the callback.
					if (message.what == 2) {
						owner.d = (ItemWeather) message.obj;
						Context context = (Activity) owner.b;
						// zachowaj pogodę i czas jej pobrania
						context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putLong("time_load_weathers", System.currentTimeMillis()).apply();
						context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putString("item_weather", new Gson().toJson(owner.d)).apply();
						if (owner.e != null) ((WeatherCallback) owner.e).onWeatherLoaded((ItemWeather) owner.d);
					} else if (owner.a) {
						new ErrorDialog((Activity) owner.b, ((Activity) owner.b).getString(R.string.error), ((Activity) owner.b).getString(R.string.error_server),
								new DeferredAction(owner,1)).show();
					} else {
						if (owner.e != null) ((WeatherCallback) owner.e).onWeatherLoaded((ItemWeather) owner.d);
					}
					// Returning false lets the Handler also run its own handleMessage; a gone
					// activity returns true without changing anything.
					return false;
				}
				return true;
		}
	}
}
