/*
 * Gson model for one day of a forecast: its times, temperature and feels-like breakdowns as nested
 * objects, atmospheric values, rain, snow, pop and the condition list. Wind, clouds, humidity, dew
 * point, uvi and feels-like are parsed but have no getter.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Daily {

    @SerializedName("dt")
    private long dt;

    @SerializedName("sunrise")
    private long sunrise;

    @SerializedName("sunset")
    private long sunset;

    @SerializedName("moonrise")
    private long moonrise;

    @SerializedName("moonset")
    private long moonset;

    /**
     * The field keeps the JSON's snake_case name while its getter is getMoonPhase.
     */
    @SerializedName("moon_phase")
    private float moon_phase;


    /**
     * Nested object that stays null if the key is absent, so getTemp().getMax() needs a null check
     * first.
     */
    @SerializedName("temp")
    private Temp temp;

    @SerializedName("pressure")
    private int pressure;

    @SerializedName("humidity")
    private int humidity;

    @SerializedName("wind_speed")
    private float windSpeed;

    @SerializedName("wind_deg")
    private int windDeg;

    @SerializedName("clouds")
    private int clouds;

    /**
     * Nested breakdown with no getter in this class.
     */
    @SerializedName("feels_like")
    private FeelsLike feelsLike;

    @SerializedName("dew_point")
    private float dewPoint;

    @SerializedName("uvi")
    private float uvi;

    /**
     * Plain numbers here, while Current and Hourly map rain to a Rain object; a missing key reads
     * as 0.
     */
    @SerializedName("rain")
    private float rain;

    @SerializedName("snow")
    private float snow;

    @SerializedName("pop")
    private float pop;



    @SerializedName("weather")
    private List<Weather> weather = null;

    public final long getDt() {
        return dt;
    }

    public final float getMoonPhase() {
        return moon_phase;
    }


    public final long getMoonrise() {
        return moonrise;
    }


    public final long getMoonset() {
        return moonset;
    }

    public final float getPop() {
        return pop;
    }


    public final int getPressure() {
        return pressure;
    }


    public final float getRain() {
        return rain;
    }


    public final float getSnow() {
        return snow;
    }


    public final long getSunrise() {
        return sunrise;
    }


    public final long getSunset() {
        return sunset;
    }


    public final Temp getTemp() {
        return temp;
    }

    /**
     * The list starts null until parsed.
     */
    public final List<Weather> getWeather() {
        return weather;
    }

}
