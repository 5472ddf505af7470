package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.List;

import json.JsonField;

/**
 * Current conditions read from the weather JSON. Each field is bound to the key in its annotation,
 * not to its Java name.
 */
public class Current {

    @JsonField("dt")
    private long dt;

    @JsonField("sunrise")
    private long sunrise;

    @JsonField("sunset")
    private long sunset;

    @JsonField("temp")
    private float temp;

    @JsonField("feels_like")
    private float feelsLike;

    @JsonField("pressure")
    private int pressure;

    @JsonField("humidity")
    private int humidity;

    @JsonField("dew_point")
    private float dewPoint;

    @JsonField("uvi")
    private float uvi;

    @JsonField("clouds")
    private int clouds;

    @JsonField("visibility")
    private int visibility;

    @JsonField("wind_speed")
    private float windSpeed;

    @JsonField("wind_deg")
    private int windDeg;


    /**
     * Rain is a nested object here; Daily reads rain as a plain float instead.
     */
    @JsonField("rain")
    private Rain rain;



    @JsonField("weather")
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


    /**
     * dt, clouds and rain are parsed but have no getter.
     */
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
     * Raw list type: callers must cast each element to Weather. It starts null.
     */
    public final List getWeather() {
        return weather;
    }


    public final int getWindDeg() {
        return windDeg;
    }


    public final float getWindSpeed() {
        return windSpeed;
    }

}
