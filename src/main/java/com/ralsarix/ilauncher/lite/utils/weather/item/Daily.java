package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.List;

import json.JsonField;

/**
 * One day of the forecast. Temp and feels_like are nested objects here, whereas Current reads
 * feels_like as one float.
 */
public class Daily {

    @JsonField("dt")
    private long dt;

    @JsonField("sunrise")
    private long sunrise;

    @JsonField("sunset")
    private long sunset;

    @JsonField("moonrise")
    private long moonrise;

    @JsonField("moonset")
    private long moonset;

    @JsonField("moon_phase")
    private float moon_phase;


    @JsonField("temp")
    private Temp temp;

    @JsonField("pressure")
    private int pressure;

    @JsonField("humidity")
    private int humidity;

    @JsonField("wind_speed")
    private float windSpeed;

    @JsonField("wind_deg")
    private int windDeg;

    @JsonField("clouds")
    private int clouds;

    @JsonField("feels_like")
    private FeelsLike feelsLike;

    @JsonField("dew_point")
    private float dewPoint;

    @JsonField("uvi")
    private float uvi;

    /**
     * Rain and snow are plain floats here, not the Rain object that Current and Hourly use.
     */
    @JsonField("rain")
    private float rain;

    @JsonField("snow")
    private float snow;

    @JsonField("pop")
    private float pop;



    @JsonField("weather")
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
     * Raw list type: elements must be cast to Weather by the caller. It starts null.
     */
    public final List getWeather() {
        return weather;
    }

}
