package com.ralsarix.ilauncher.lite.viewother.editwidget.item;

import java.util.ArrayList;

import json.JsonField;

/**
 * Each field is filled from the JSON key named in its annotation.
 */
public class ItemCountry {

    @JsonField("name")
    public String name;

    @JsonField("alpha2")
    public String alpha2;

    @JsonField("alpha3")
    public String alpha3;

    @JsonField("timezones")
    public ArrayList<ItemTimeZone> timezones;

}
