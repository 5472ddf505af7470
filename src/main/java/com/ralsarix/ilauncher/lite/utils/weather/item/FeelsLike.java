/*
 * Gson model for a feels-like breakdown over day, night, eve and morn, with no accessors.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import com.google.gson.annotations.SerializedName;

public class FeelsLike {

    @SerializedName("day")
    private float day;

    @SerializedName("night")
    private float night;

    @SerializedName("eve")
    private float eve;

    @SerializedName("morn")
    private float morn;

}
