package app.home;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import typetoken.a_2;

/**
 * Naming ItemWeather as the superclass type argument keeps it readable through reflection.
 */
class WeatherTypeToken extends a_2<ItemWeather> {
    public WeatherTypeToken() {}
}
