/*
 * Theme entry with a thumbnail, a name and a data string, filled by Gson.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemTheme {
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("name")
    public String name;
    @SerializedName("data")
    public String data;
}
