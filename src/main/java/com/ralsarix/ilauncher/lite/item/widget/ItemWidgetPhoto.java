/*
 * Photo widget state: a list of photo strings, the current index pos and a time value.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetPhoto {
    @SerializedName("time")
    public long time;
    @SerializedName("arrPhoto")
    final public ArrayList<String> arrPhoto;
    @SerializedName("pos")
    public int pos;

    public ItemWidgetPhoto(){
        this.arrPhoto = new ArrayList<>();
    }

    public ItemWidgetPhoto(ItemWidgetPhoto widget){
        // The string list is rebuilt so each widget can change its own photo list. pos and time
        // are plain values.
        this.arrPhoto = new ArrayList<>(widget.arrPhoto);
        this.pos = widget.pos;
        this.time = widget.time;
    }
}
