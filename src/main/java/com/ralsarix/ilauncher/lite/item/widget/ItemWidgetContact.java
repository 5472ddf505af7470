package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.item.ItemContact;

import java.util.ArrayList;

import y7.b_2;

public class ItemWidgetContact {
    @b_2("arrContact")
    final public ArrayList<ItemContact> arrContact;
    public ItemWidgetContact(){
        arrContact = new ArrayList<>();
    }

    public ItemWidgetContact(ItemWidgetContact widget){
        // Builds a new list, but the ItemContact elements are shared with the source widget.
        this.arrContact = new ArrayList<>(widget.arrContact);
    }

}
