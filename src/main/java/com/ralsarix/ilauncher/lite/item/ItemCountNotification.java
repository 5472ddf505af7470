package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

public class ItemCountNotification {
    @b_2("pkg")
    public String pkg;
    @b_2("count")
    public int count;

    public ItemCountNotification(String pkg, int count) {
        this.pkg = pkg;
        this.count = count;
    }
    /**
     * Leaves pkg null and count 0.
     */
    public ItemCountNotification() {

    }
}
