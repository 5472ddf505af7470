package app.weather.widget;

/**
 * Listener type HourlyForecastView accepts for touches on its hour list.
 */
public interface TouchResult {
}
