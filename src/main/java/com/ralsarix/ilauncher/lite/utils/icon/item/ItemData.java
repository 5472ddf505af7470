/*
 * Gson model for a named icon set holding a list of icons.
 */
package com.ralsarix.ilauncher.lite.utils.icon.item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemData {

    @SerializedName("name")
    public String name;

    @SerializedName("icons")
    public ArrayList<ItemIcon> icons;



}
