/*
 * Gson model for one weather condition with description, icon, numeric id and main label.
 */
package com.ralsarix.ilauncher.lite.utils.weather.item;

import com.google.gson.annotations.SerializedName;

public class Weather {

    /**
     * Hand-built conditions always get id 800 and a null description, whatever the arguments.
     */
    public Weather(String icon, String main){
        this.icon = icon;
        this.main = main;
        this.id = 800;
    }

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("id")
    private int id;

    @SerializedName("main")
    private String main;

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public final String getMain() {
        return main;
    }

}
