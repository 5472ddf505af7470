// Stand-in for Play Billing SkuDetails (a(): product id, b: original JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }
}
