package com.ralsarix.ilauncher.lite.item.widget;

import java.util.ArrayList;

import y7.b_2;

public class ItemWidgetPhoto {
    @b_2("time")
    public long time;
    @b_2("arrPhoto")
    final public ArrayList<String> arrPhoto;
    @b_2("pos")
    public int pos;

    public ItemWidgetPhoto(){
        this.arrPhoto = new ArrayList<>();
    }

    public ItemWidgetPhoto(ItemWidgetPhoto widget){
        // Builds a new list of the same strings, so adding or removing entries doesn't affect the
        // source.
        this.arrPhoto = new ArrayList<>(widget.arrPhoto);
        this.pos = widget.pos;
    }
}
