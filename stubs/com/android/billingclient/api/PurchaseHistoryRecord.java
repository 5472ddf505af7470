// Stand-in for Play Billing PurchaseHistoryRecord (c: original JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final JSONObject c;

    public PurchaseHistoryRecord(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
