package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

/**
 * Values are fixed at construction; only getters are exposed.
 */
public class ItemStatusBattery {
    @b_2("isChange")
    private boolean isChange;
    @b_2("per")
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
