package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

public class ItemSearchHistory {
    @b_2("type")
    public int type;
    @b_2("label")
    public String label;
    @b_2("data")
    public String data;
    @b_2("time")
    public long time;

    public ItemSearchHistory(int type, String label, String data){
        this.type = type;
        this.label = label;
        this.data = data;
        // Stamped with wall-clock milliseconds since the epoch when the entry is created.
        this.time = System.currentTimeMillis();
    }
}
