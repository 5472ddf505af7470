package com.ralsarix.ilauncher.lite.utils.weather.item;

import json.JsonField;

/**
 * Part-of-day values for Daily's feels_like object; nothing is readable.
 */
public class FeelsLike {

    @JsonField("day")
    private float day;

    @JsonField("night")
    private float night;

    @JsonField("eve")
    private float eve;

    @JsonField("morn")
    private float morn;

}
