/*
 * Records the type ItemWeather in this subclass's declared TypeToken superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import typetoken.TypeToken;

class WeatherTypeToken extends TypeToken<ItemWeather> {
    public WeatherTypeToken() {}
}
