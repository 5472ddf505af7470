package com.ralsarix.ilauncher.lite.utils.icon.item;

import json.JsonField;

public class ItemPaths {

    public ItemPaths(){

    }

    /**
     * Parameter order is opacity before data, unlike the field order below.
     */
    public ItemPaths(String id, String opacity, String data){
        this.id = id;
        this.data = data;
        this.opacity = opacity;
    }

    @JsonField("id")
    public String id;

    @JsonField("data")
    public String data;

    @JsonField("opacity")
    public String opacity;

}
