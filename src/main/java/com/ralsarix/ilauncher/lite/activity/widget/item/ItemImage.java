/*
 * Plain data holder for one image entry, filled from JSON by Gson.
 */
package com.ralsarix.ilauncher.lite.activity.widget.item;

import com.google.gson.annotations.SerializedName;

public class ItemImage {

    @SerializedName("link")
    public String link;
    @SerializedName("isPremium")
    public boolean isPremium;
}
