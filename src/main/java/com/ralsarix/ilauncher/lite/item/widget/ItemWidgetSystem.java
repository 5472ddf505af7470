/*
 * System widget options: a package name, whether to draw a background, and its colour.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetSystem {
    @SerializedName("pkg")
    public String pkg;
    @SerializedName("showBg")
    public boolean showBg = true;
    @SerializedName("colorBg")
    public int colorBg = Color.parseColor("#30111111");

    public ItemWidgetSystem(){}

    public ItemWidgetSystem(ItemWidgetSystem widget){
        this.pkg = widget.pkg;
        this.showBg = widget.showBg;
        this.colorBg = widget.colorBg;
    }
}
