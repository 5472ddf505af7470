/*
 * Contact record (id, name, photo string) with Gson names. copyFrom overwrites all three fields in
 * place from another contact.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemContact {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    /**
     * Copies references only; both objects then hold the same strings.
     */
    public final void copyFrom(ItemContact itemContact) {
        this.id = itemContact.id;
        this.name = itemContact.name;
        this.photo = itemContact.photo;
    }

    public ItemContact(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }
}
