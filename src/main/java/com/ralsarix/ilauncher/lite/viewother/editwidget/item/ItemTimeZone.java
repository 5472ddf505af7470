/*
 * Gson model of one time zone, with offset, name and short name all kept as strings.
 */
package com.ralsarix.ilauncher.lite.viewother.editwidget.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeZone {
    @SerializedName("offset")
    public String offset;

    @SerializedName("name")
    public String name;

    @SerializedName("shortname")
    public String shortname;
}
