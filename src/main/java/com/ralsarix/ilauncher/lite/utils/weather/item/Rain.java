/*
 * Gson model for a rain block whose one value sits under key 1h, with no getter.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import com.google.gson.annotations.SerializedName;

public class Rain {

    @SerializedName("1h")
    private double _1h;

}
