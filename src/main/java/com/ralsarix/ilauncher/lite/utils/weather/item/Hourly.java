package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

public class Hourly {

    @JsonField("dt")
    private long dt;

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

    @JsonField("wind_gust")
    private float windGust;

    @JsonField("pop")
    private float pop;


    @JsonField("weather")
    private List<Weather> weather = null;

    @JsonField("rain")
    private Rain rain;

    /**
     * Declaring the constructor below removes the implicit one, so this no-argument one must stay
     * declared.
     */
    public Hourly(){}

    public final long getDt() {
        return dt;
    }

    public final float getPop() {
        return pop;
    }


    public final float getTemp() {
        return temp;
    }

    public final float getUvi() {
        return uvi;
    }

    public final List getWeather() {
        return weather;
    }


    /**
     * Builds an entry with a one-item weather list. Every other field stays 0, and rain stays
     * null.
     */
    public Hourly(long dt, Weather weather, float temp){
        this.dt = dt;
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = temp;
    }
}
