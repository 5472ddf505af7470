package app.weather;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

/**
 * Keeps ItemWeather's generic type for the Gson parsing in WeatherFetchTask.
 */
class WeatherTypeToken extends b8.a_2<ItemWeather> {
    public WeatherTypeToken() {}
}
