package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

/**
 * Holds a phone number and its type, both fixed at construction.
 */
public class ItemPhone {
    @b_2("phone")
    private String phone;
    @b_2("type")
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
