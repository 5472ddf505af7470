package com.ralsarix.ilauncher.lite.activity.widget.item;

import java.util.ArrayList;

import json.JsonField;

/**
 * JSON-bound entry whose arrJson key carries a list of ItemImage objects.
 */
public class ItemPagerAnim {

    @JsonField("name")
    public String name;
    @JsonField("data")
    public String data;
    @JsonField("arrJson")
    public ArrayList<ItemImage> arrJson;
}
