/*
 * Base for animated weather layers: subclasses keep the weather they were built from and implement
 * per-frame update and draw, plus release.
 */
package app.weather.effect;

import android.graphics.Canvas;

import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

public abstract class WeatherEffect
{
    public final ItemWeather weather;

    public WeatherEffect(ItemWeather weather)
    {
        this.weather = weather;
    }

    public abstract void draw(Canvas canvas);

    public abstract void release();

    public abstract void update();
}
