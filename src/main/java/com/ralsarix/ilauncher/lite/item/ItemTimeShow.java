package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

public class ItemTimeShow {
    @b_2("alpha3")
    public String alpha3;
    @b_2("nameCountry")
    public String nameCountry;
    @b_2("name")
    public String name;

    @b_2("offset")
    public String offset;

    @b_2("shortname")
    public String shortname;

    /**
     * Parameters map to differently named fields: name to nameCountry, w to name, city to
     * shortname.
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
     * Copies the five string references via copyFrom; a null argument throws.
     */
    public ItemTimeShow(ItemTimeShow itemTimeShow){
        copyFrom(itemTimeShow);
    }
}
