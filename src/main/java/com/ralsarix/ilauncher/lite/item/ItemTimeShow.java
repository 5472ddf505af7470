/*
 * One clock entry: country code, country name, a time-zone name, a UTC offset string and a short
 * city label. A second constructor and copyFrom copy every field from another entry.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemTimeShow {
    @SerializedName("alpha3")
    public String alpha3;
    @SerializedName("nameCountry")
    public String nameCountry;
    @SerializedName("name")
    public String name;

    @SerializedName("offset")
    public String offset;

    @SerializedName("shortname")
    public String shortname;

    /**
     * Arguments map to fields by position, not by name: name becomes nameCountry, w becomes name
     * (a zone id such as "Europe/Paris" in the clock defaults), and city becomes shortname.
     */
    public ItemTimeShow(String alpha3, String name, String w, String ofset, String city){
        this.alpha3 = alpha3;
        this.nameCountry = name;
        this.name = w;

        this.offset = ofset;
        shortname = city;
    }


    public final void copyFrom(ItemTimeShow itemTimeShow){
        this.alpha3 = itemTimeShow.alpha3;
        this.nameCountry = itemTimeShow.nameCountry;
        this.name = itemTimeShow.name;
        this.offset = itemTimeShow.offset;
        this.shortname = itemTimeShow.shortname;
    }

    /**
     * Every field is filled through copyFrom, so the two stay in step.
     */
    public ItemTimeShow(ItemTimeShow itemTimeShow){
        copyFrom(itemTimeShow);
    }
}
