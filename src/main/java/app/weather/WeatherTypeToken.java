/*
 * Subclassing fixes ItemWeather as the TypeToken argument, so that WeatherFetchTask can read the
 * type field and hand it to Gson.
 */
package app.weather;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

class WeatherTypeToken extends typetoken.TypeToken<ItemWeather> {
    public WeatherTypeToken() {}
}
