package app.weather;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

/**
 * Callback otrzymujący załadowaną pogodę
 */
public interface WeatherCallback {

    // nadaj element pogody
    void onWeatherLoaded(ItemWeather weather);
}
