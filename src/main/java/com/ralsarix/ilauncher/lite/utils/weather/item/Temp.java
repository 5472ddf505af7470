package com.ralsarix.ilauncher.lite.utils.weather.item;

import json.JsonField;

/**
 * Daily temperatures by part of day; only min and max are readable.
 */
public class Temp {

    @JsonField("day")
    private float day;

    @JsonField("min")
    private float min;

    @JsonField("max")
    private float max;

    @JsonField("night")
    private float night;

    @JsonField("eve")
    private float eve;

    @JsonField("morn")
    private float morn;

    public final float getMax() {
        return max;
    }

    public final float getMin() {
        return min;
    }



}
