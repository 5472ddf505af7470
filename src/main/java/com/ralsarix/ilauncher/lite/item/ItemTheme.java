package com.ralsarix.ilauncher.lite.item;

import y7.b_2;

/**
 * Has no constructor, so all three fields start null until assigned.
 */
public class ItemTheme {
    @b_2("thumb")
    public String thumb;
    @b_2("name")
    public String name;
    @b_2("data")
    public String data;
}
