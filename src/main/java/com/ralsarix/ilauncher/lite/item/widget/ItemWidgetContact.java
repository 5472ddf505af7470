/*
 * Contact widget state, holding the list of contacts it shows.
 */
package com.ralsarix.ilauncher.lite.item.widget;

import com.ralsarix.ilauncher.lite.item.ItemContact;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemWidgetContact {
    @SerializedName("arrContact")
    final public ArrayList<ItemContact> arrContact;
    public ItemWidgetContact(){
        arrContact = new ArrayList<>();
    }

    public ItemWidgetContact(ItemWidgetContact widget){
        // A new list holds the same ItemContact objects. Adding or removing contacts stays
        // separate, but edits to a contact are seen by both widgets.
        this.arrContact = new ArrayList<>(widget.arrContact);
    }

}
