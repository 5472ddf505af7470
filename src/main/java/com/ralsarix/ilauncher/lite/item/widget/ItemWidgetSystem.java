package com.ralsarix.ilauncher.lite.item.widget;

import android.graphics.Color;

import y7.b_2;

public class ItemWidgetSystem {
    @b_2("pkg")
    public String pkg;
    @b_2("showBg")
    public boolean showBg = true;
    @b_2("colorBg")
    public int colorBg = Color.parseColor("#30111111");

    public ItemWidgetSystem(){}

    public ItemWidgetSystem(ItemWidgetSystem widget){
        this.pkg = widget.pkg;
        this.showBg = widget.showBg;
        this.colorBg = widget.colorBg;
    }
}
