/*
 * World-clock widget state, holding the list of time-zone entries it shows.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetClock {
    @SerializedName("timeShows")
    public ArrayList<ItemTimeShow> timeShows;

    /**
     * A new widget starts with four entries: Ha Noi, Paris, New York and London, each with a fixed
     * offset string.
     */
    public ItemWidgetClock(){
        timeShows = new ArrayList<>();
        timeShows.add(new ItemTimeShow("VNM", "Viet Nam", "Asia/Ho_Chi_Minh", "+0700","Ha Noi"));
        timeShows.add(new ItemTimeShow("FRA", "France", "Europe/Paris", "+0100", "Paris"));
        timeShows.add(new ItemTimeShow("USA", "United States", "America/New_York", "-0400", "New York"));
        timeShows.add(new ItemTimeShow("GBR", "United Kingdom", "Europe/London", "+0000", "London"));
    }

    /**
     * The list is shared, not copied, so adding or removing entries through either widget shows in
     * both.
     */
    public ItemWidgetClock(ItemWidgetClock widget){
        this.timeShows = widget.timeShows;
    }
}
