package com.ralsarix.ilauncher.lite.utils.weather.item;

import json.JsonField;

public class Rain {

    /**
     * The key starts with a digit, so the field needs a different Java name.
     */
    @JsonField("1h")
    private double _1h;

}
