/*
 * Single-clock widget with a style (default 7) and one time entry, which is null until set.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetColorClock {
    @SerializedName("style")
    public int style = 7;
    @SerializedName("itemTimeShow")
    public ItemTimeShow itemTimeShow;

    public ItemWidgetColorClock(){}

    /**
     * The ItemTimeShow reference is shared, so editing its fields affects both widgets.
     */
    public ItemWidgetColorClock(ItemWidgetColorClock widget){
        this.style = widget.style;
        this.itemTimeShow = widget.itemTimeShow;
    }
}
