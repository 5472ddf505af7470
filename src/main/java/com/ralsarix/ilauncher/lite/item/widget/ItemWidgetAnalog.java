/*
 * Analog clock widget options, a style index and a circle flag. The copy constructor duplicates
 * both values.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetAnalog {
    @SerializedName("style")
    public int style = 0;
    @SerializedName("circle")
    public boolean circle;

    public ItemWidgetAnalog(){}

    public ItemWidgetAnalog(ItemWidgetAnalog widget){
        this.style = widget.style;
        this.circle = widget.circle;
    }
}
