/*
 * Gson model for one weather alert with sender, event, integer start and end, and description;
 * only event and description have getters.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import com.google.gson.annotations.SerializedName;

public class Alerts {

    @SerializedName("sender_name")
    private String sender_name;

    @SerializedName("event")
    private String event;

    @SerializedName("start")
    private int start;

    @SerializedName("end")
    private int end;

    @SerializedName("description")
    private String description;


    public final String getDescription() {
        return description;
    }

    public final String getEvent() {
        return event;
    }


}
