/*
 * One search-history entry, storing a type, a display label and a data string, and stamped with
 * its creation time.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemSearchHistory {
    @SerializedName("type")
    public int type;
    @SerializedName("label")
    public String label;
    @SerializedName("data")
    public String data;
    @SerializedName("time")
    public long time;

    public ItemSearchHistory(int type, String label, String data){
        this.type = type;
        this.label = label;
        this.data = data;
        // Epoch milliseconds taken at construction; Gson overwrites it with the stored value when
        // reading.
        this.time = System.currentTimeMillis();
    }
}
