/*
 * Gson model for the current-conditions block of a weather response, mapping snake_case JSON keys
 * such as feels_like and wind_speed onto camelCase fields. Fields are private and read only
 * through getters, and dt, clouds and rain have none. Missing keys leave primitives at 0, so a
 * zero reading cannot be told apart from an absent one.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Current {

    /**
     * No getter exposes dt here, unlike Daily and Hourly.
     */
    @SerializedName("dt")
    private long dt;

    @SerializedName("sunrise")
    private long sunrise;

    @SerializedName("sunset")
    private long sunset;

    @SerializedName("temp")
    private float temp;

    @SerializedName("feels_like")
    private float feelsLike;

    @SerializedName("pressure")
    private int pressure;

    @SerializedName("humidity")
    private int humidity;

    @SerializedName("dew_point")
    private float dewPoint;

    @SerializedName("uvi")
    private float uvi;

    @SerializedName("clouds")
    private int clouds;

    @SerializedName("visibility")
    private int visibility;

    @SerializedName("wind_speed")
    private float windSpeed;

    @SerializedName("wind_deg")
    private int windDeg;


    /**
     * Nested object keyed 1h, whereas Daily maps rain to a plain number.
     */
    @SerializedName("rain")
    private Rain rain;



    /**
     * Still null after parsing when the JSON has no weather key, so callers must null-check before
     * indexing.
     */
    @SerializedName("weather")
    private List<Weather> weather = null;

    public final float getDewPoint() {
        return dewPoint;
    }

    public final float getFeelsLike() {
        return feelsLike;
    }


    public final int getHumidity() {
        return humidity;
    }


    public final int getPressure() {
        return pressure;
    }


    public final long getSunrise() {
        return sunrise;
    }


    public final long getSunset() {
        return sunset;
    }


    public final float getTemp() {
        return temp;
    }


    public final float getUvi() {
        return uvi;
    }


    public final int getVisibility() {
        return visibility;
    }


    /**
     * The list starts null until parsed.
     */
    public final List<Weather> getWeather() {
        return weather;
    }


    public final int getWindDeg() {
        return windDeg;
    }


    public final float getWindSpeed() {
        return windSpeed;
    }

}
