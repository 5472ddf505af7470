/*
 * Gson model for one hourly forecast entry; only dt, pop, temp, uvi and weather can be read back.
 * It can also be built by hand with a time, one condition and a temperature.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Hourly {

    @SerializedName("dt")
    private long dt;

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

    @SerializedName("wind_gust")
    private float windGust;

    @SerializedName("pop")
    private float pop;


    @SerializedName("weather")
    private List<Weather> weather = null;

    @SerializedName("rain")
    private Rain rain;

    /**
     * Needed because declaring the three-argument constructor removes the implicit default one,
     * which Gson uses when present.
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

    public final List<Weather> getWeather() {
        return weather;
    }


    /**
     * Hand-built entries leave every other field at 0 and rain null.
     */
    public Hourly(long dt, Weather weather, float temp){
        this.dt = dt;
        this.weather = new ArrayList<>();
        // A null argument is still added, giving a one-element list that holds null.
        this.weather.add(weather);
        this.temp = temp;
    }
}
