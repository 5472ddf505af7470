package com.ralsarix.ilauncher.lite.item.widget;

import y7.b_2;

public class ItemWidgetAnalog {
    @b_2("style")
    public int style = 0;
    @b_2("circle")
    public boolean circle;

    public ItemWidgetAnalog(){}

    /**
     * Both fields are primitives, so the copy is independent of the source.
     */
    public ItemWidgetAnalog(ItemWidgetAnalog widget){
        this.style = widget.style;
        this.circle = widget.circle;
    }
}
