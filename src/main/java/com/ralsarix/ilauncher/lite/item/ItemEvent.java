/*
 * Calendar event with title, description, start and end times, an all-day value and a colour, all
 * read through getters.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemEvent {
    @SerializedName("title")
    private final String title;
    @SerializedName("allDay")
    private final int allDay;
    @SerializedName("startDate")
    private long startDate;
    @SerializedName("endDate")
    private long endDate;
    @SerializedName("color")
    private final int color;
    @SerializedName("Description")
    private String Description;

    public ItemEvent(String title, String description, long startDate, long endDate, int allDay, int color) {
        this.title = title;
        this.Description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDay = allDay;
        this.color = color;
    }

    public final int getAllDay() {
        return this.allDay;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.Description;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The final fields title, allDay and color must be set in every constructor. Here allDay is
     * -1, the dates stay 0 and the description stays null.
     */
    public ItemEvent(String title, int color) {
        this.title = title;
        this.allDay = -1;
        this.color = color;
    }

}
