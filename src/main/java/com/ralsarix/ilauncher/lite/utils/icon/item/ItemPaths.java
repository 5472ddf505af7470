/*
 * Gson model for one path of an icon, holding string id, data and opacity.
 */
package com.ralsarix.ilauncher.lite.utils.icon.item;

import com.google.gson.annotations.SerializedName;

public class ItemPaths {

    public ItemPaths(){

    }

    /**
     * Argument order is id, opacity, data, which differs from the order the fields are declared
     * in.
     */
    public ItemPaths(String id, String opacity, String data){
        this.id = id;
        this.data = data;
        this.opacity = opacity;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("data")
    public String data;

    @SerializedName("opacity")
    public String opacity;

}
