/*
 * Fetches weather for one pair of coordinates from the OpenWeatherMap one-call endpoint and
 * reports through a Handler. The reply is parsed with Gson into an ItemWeather. Success is sent as
 * message 2 carrying the item, and any failure as empty message 5. With no handler the result is
 * dropped.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.internal.ads.jw1;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.lang.reflect.Type;

/**
 * pobiera informację o pogodzie z internetu
 */
public final class WeatherFetchTask implements Runnable{

    public final Context context;
    public final double latitude;
    public final double longitude;
    public final String city;
    // handler otrzymuje wynik
    public final Handler handler;

    public WeatherFetchTask(Activity activity, double latitude, double longitude, String city, Handler handler) {
        this.context = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Minute-by-minute data is excluded and metric units are requested; the API key is read
        // from the "key_weather" preference.
        String link = "https://api.openweathermap.org/data/2.5/onecall?lat="+latitude+"&lon="+longitude+"&exclude=minutely&units=metric&appid="+
                context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("key_weather", "");
        String result = jw1.L(link);
        ItemWeather iw = null;
        // An empty reply and a parse exception both leave iw null, which is reported as failure
        // below.
        if (!result.isEmpty()) {
            Type type = new WeatherTypeToken().type;
            try {
                iw = new Gson().fromJson(result,type);
            } catch (Exception ignored) { }
        }
        if (iw != null) {
            // A non-empty city replaces the name parsed from the reply.
            if (city != null && !city.isEmpty()) iw.setName(city);
            if (handler != null) {
                Message message = new Message();
                message.what  = 2;
                message.obj = iw;
                handler.sendMessage(message);
            }
        } else {
            if (handler != null) handler.sendEmptyMessage(5);
        }
    }
}
