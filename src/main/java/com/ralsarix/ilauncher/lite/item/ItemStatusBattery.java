/*
 * Battery state as a percentage and an isChange flag, set once in the constructor and then read
 * only through the getters.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemStatusBattery {
    @SerializedName("isChange")
    private boolean isChange;
    @SerializedName("per")
    private int per;

    public ItemStatusBattery(boolean isChange, int per){
        this.isChange = isChange;
        this.per = per;
    }

    public final int getPer() {
        return per;
    }

    public final boolean isChange() {
        return isChange;
    }
}
