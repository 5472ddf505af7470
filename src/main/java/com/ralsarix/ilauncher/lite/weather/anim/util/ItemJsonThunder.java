package com.ralsarix.ilauncher.lite.weather.anim.util;

import json.JsonField;

/**
 * Plain data holder. Each public field is filled from the JSON key named in its annotation.
 */
public class ItemJsonThunder {

    @JsonField("b")
    public int b;

    @JsonField("ro")
    public boolean ro;

    @JsonField("r")
    public int r;

    @JsonField("t")
    public int t;

    @JsonField("l")
    public int l;

}
