/*
 * A phone number string with an int type, kept in private fields that Gson stores under the keys
 * phone and type and that are read only through the two getters.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemPhone {
    @SerializedName("phone")
    private String phone;
    @SerializedName("type")
    private int type;

    public ItemPhone(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    public final String getPhone() {
        return phone;
    }

    public final int getType() {
        return type;
    }
}
