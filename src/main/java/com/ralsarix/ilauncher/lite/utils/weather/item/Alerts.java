package com.ralsarix.ilauncher.lite.utils.weather.item;

import json.JsonField;

/**
 * Only event and description have getters; the other keys are parsed but not exposed.
 */
public class Alerts {

    @JsonField("sender_name")
    private String sender_name;

    @JsonField("event")
    private String event;

    @JsonField("start")
    private int start;

    @JsonField("end")
    private int end;

    @JsonField("description")
    private String description;


    public final String getDescription() {
        return description;
    }

    public final String getEvent() {
        return event;
    }


}
