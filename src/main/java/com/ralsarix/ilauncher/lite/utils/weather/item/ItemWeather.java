/*
 * Root Gson model for a weather response: location and timezone, the current block, hourly and
 * daily lists, and alerts. It also carries name and a loading flag under their own keys, so a
 * stored copy keeps them when written back to JSON. lat, lon and name have setters so code can
 * fill or change the location after parsing, and loading has no accessor.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemWeather {

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("timezone_offset")
    private int timezoneOffset;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("name")
    private String name;

    @SerializedName("loading")
    private boolean loading;



    @SerializedName("hourly")
    private List<Hourly> hourly = null;

    @SerializedName("daily")
    private List<Daily> daily = null;


    @SerializedName("current")
    private Current current;

    /**
     * A single Alerts object, not a list.
     */
    @SerializedName("alerts")
    private Alerts alerts;

    public final Alerts getAlerts() {
        return alerts;
    }

    public final Current getCurrent() {
        return current;
    }

    /**
     * The daily and hourly lists start null until parsed.
     */
    public final List<Daily> getDaily() {
        return daily;
    }

    public final List<Hourly> getHourly() {
        return hourly;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    public final String getName() {
        return name;
    }

    public final String getTimezone() {
        return timezone;
    }

    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    /**
     * Together with setLon and setName, lets the location be set on an instance that was parsed or
     * built without one.
     */
    public final void setLat(double d) {
        this.lat = d;
    }

    public final void setLon(double d) {
        this.lon = d;
    }

    public final void setName(String str) {
        this.name = str;
    }

}
