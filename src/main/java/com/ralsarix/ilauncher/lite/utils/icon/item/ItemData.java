package com.ralsarix.ilauncher.lite.utils.icon.item;

import java.util.ArrayList;

import json.JsonField;

/**
 * Named icon set read from JSON; each field is bound by its key.
 */
public class ItemData {

    @JsonField("name")
    public String name;

    @JsonField("icons")
    public ArrayList<ItemIcon> icons;



}
