/*
 * Gson model of one country: its name, its two- and three-letter codes and its list of time zones,
 * each read from the matching JSON key.
 */
package com.ralsarix.ilauncher.lite.viewother.editwidget.item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemCountry {

    @SerializedName("name")
    public String name;

    @SerializedName("alpha2")
    public String alpha2;

    @SerializedName("alpha3")
    public String alpha3;

    @SerializedName("timezones")
    public ArrayList<ItemTimeZone> timezones;

}
