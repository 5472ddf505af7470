/*
 * Gson model for one wallpaper, mapped to the JSON keys "thumb" and "data"; the empty constructor
 * lets Gson build instances before it fills the fields.
 */
package com.ralsarix.ilauncher.lite.activity.wallpaper.item;

import com.google.gson.annotations.SerializedName;

public class ItemWallpaper {
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("data")
    public String data;

    public ItemWallpaper(String thumb, String data) {
        this.thumb = thumb;
        this.data = data;
    }

    public ItemWallpaper() {

    }
}
