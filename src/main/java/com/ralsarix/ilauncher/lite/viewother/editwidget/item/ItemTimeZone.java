package com.ralsarix.ilauncher.lite.viewother.editwidget.item;

import json.JsonField;

/**
 * One entry of ItemCountry.timezones; offset is kept as text.
 */
public class ItemTimeZone {
    @JsonField("offset")
    public String offset;

    @JsonField("name")
    public String name;

    @JsonField("shortname")
    public String shortname;
}
