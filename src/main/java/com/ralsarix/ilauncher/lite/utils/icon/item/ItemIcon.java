package com.ralsarix.ilauncher.lite.utils.icon.item;

import java.util.ArrayList;

import json.JsonField;

/**
 * One named icon made of path entries and a size.
 */
public class ItemIcon {

    public ItemIcon(){}

    @JsonField("name")
    public String name;

    @JsonField("paths")
    public ArrayList<ItemPaths> paths;

    @JsonField("size")
    public int size;
    
}
