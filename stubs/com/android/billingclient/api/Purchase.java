// Stand-in for Play Billing Purchase (a: purchase state, b: token, c(): product ids, field c: original JSON).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes only the JSON here, while the Play Billing constructor also takes a signature.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> c() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
