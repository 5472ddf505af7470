/*
 * Gson-mapped record naming an animation with a data string and a list of image entries.
 */
package com.ralsarix.ilauncher.lite.activity.widget.item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemPagerAnim {

    @SerializedName("name")
    public String name;
    @SerializedName("data")
    public String data;
    @SerializedName("arrJson")
    public ArrayList<ItemImage> arrJson;
}
