/*
 * Gson model whose five fields are filled from the JSON keys b, ro, r, t and l.
 */
package com.ralsarix.ilauncher.lite.weather.anim.util;

import com.google.gson.annotations.SerializedName;

public class ItemJsonThunder {

    @SerializedName("b")
    public int b;

    @SerializedName("ro")
    public boolean ro;

    @SerializedName("r")
    public int r;

    @SerializedName("t")
    public int t;

    @SerializedName("l")
    public int l;

}
