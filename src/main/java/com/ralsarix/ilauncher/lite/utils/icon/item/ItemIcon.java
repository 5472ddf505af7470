/*
 * Gson model for one named icon, made of a list of paths and an integer size.
 */
package com.ralsarix.ilauncher.lite.utils.icon.item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemIcon {

    public ItemIcon(){}

    @SerializedName("name")
    public String name;

    @SerializedName("paths")
    public ArrayList<ItemPaths> paths;

    @SerializedName("size")
    public int size;
    
}
