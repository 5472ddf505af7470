/*
 * Gson model for a day's temperatures: day, min, max, night, eve and morn. Only min and max have
 * getters, and missing keys read as 0.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import com.google.gson.annotations.SerializedName;

public class Temp {

    @SerializedName("day")
    private float day;

    @SerializedName("min")
    private float min;

    @SerializedName("max")
    private float max;

    @SerializedName("night")
    private float night;

    @SerializedName("eve")
    private float eve;

    @SerializedName("morn")
    private float morn;

    public final float getMax() {
        return max;
    }

    public final float getMin() {
        return min;
    }



}
