// Stand-in for the IronSource connectivity state: changes are not reported anywhere here.
package com.ironsource.sdk.service.Connectivity;

import org.json.JSONObject;

public class d_2 {
    public void a() {
    }

    public void a(String connectionType) {
    }

    public void a(String connectionType, JSONObject details) {
    }
}
