package com.ralsarix.ilauncher.lite.activity.widget.item;

import json.JsonField;

public class ItemImage {

    @JsonField("link")
    public String link;
    @JsonField("isPremium")
    public boolean isPremium;
}
