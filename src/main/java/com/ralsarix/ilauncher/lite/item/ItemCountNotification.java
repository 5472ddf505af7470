/*
 * Pairs a package name with a notification count, with Gson field names.
 */
package com.ralsarix.ilauncher.lite.item;

import com.google.gson.annotations.SerializedName;

public class ItemCountNotification {
    @SerializedName("pkg")
    public String pkg;
    @SerializedName("count")
    public int count;

    public ItemCountNotification(String pkg, int count) {
        this.pkg = pkg;
        this.count = count;
    }
    public ItemCountNotification() {

    }
}
