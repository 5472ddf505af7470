/*
 * Countdown widget state: style, target time in epoch milliseconds, icon paths and a text label.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.utils.icon.item.ItemPaths;

import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetCountdown {
    @SerializedName("style")
    public int style = 5;
    @SerializedName("time")
    public long time;
    @SerializedName("arrIcon")
    public ArrayList<ItemPaths> arrIcon;
    @SerializedName("content")
    public String content;

    public ItemWidgetCountdown(){
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so 10 is November. The target is 30 November at 02:45:00 in
        // the current year and default time zone, with milliseconds left from getInstance.
        c.set(c.get(Calendar.YEAR), 10, 30, 2, 45, 0);
        // If that moment has already passed, it moves to next year, so a new countdown never
        // starts below zero.
        if(c.getTimeInMillis() < System.currentTimeMillis())
            c.add(Calendar.YEAR,1);
        time = c.getTimeInMillis();
    }

    /**
     * arrIcon is shared by reference with the source widget.
     */
    public ItemWidgetCountdown(ItemWidgetCountdown w){
        this.style = w.style;
        this.time = w.time;
        this.arrIcon = w.arrIcon;
        this.content = w.content;
    }
}
