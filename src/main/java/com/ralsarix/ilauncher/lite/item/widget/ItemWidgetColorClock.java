package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import y7.b_2;

public class ItemWidgetColorClock {
    @b_2("style")
    public int style = 7;
    @b_2("itemTimeShow")
    public ItemTimeShow itemTimeShow;

    public ItemWidgetColorClock(){}

    /**
     * Shares the same ItemTimeShow; the no-arg constructor leaves it null.
     */
    public ItemWidgetColorClock(ItemWidgetColorClock widget){
        this.style = widget.style;
        this.itemTimeShow = widget.itemTimeShow;
    }
}
