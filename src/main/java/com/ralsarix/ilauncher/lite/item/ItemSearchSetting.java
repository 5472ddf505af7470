/*
 * Derives a readable name from a settings action string, and stores the action under the Gson key
 * type.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemSearchSetting {
    @SerializedName("type")
    public String action;
    @SerializedName("name")
    public String name;

    public ItemSearchSetting(String action){
        this.action = action;
        try{
            // Takes the text between the last dot and the last underscore, turns underscores into
            // spaces and capitalises the first letter: "x.y.DATA_USAGE_SETTINGS" gives "Data
            // usage". A string with no underscore, or one that leaves an empty piece, throws and
            // falls back to "Setting".
            String s = action.substring(action.lastIndexOf(".") + 1,action.lastIndexOf("_")).replace("_"," ").toLowerCase();
            name = s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
        } catch (Exception e){
            this.name = "Setting";
        }

    }
}
