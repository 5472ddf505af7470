// Stand-in for an IronSource web-controller message listener: messages go nowhere.
package com.ironsource.sdk.b;

import org.json.JSONObject;

public class b_2 {
    public Object a;
    public Object b;

    public void a(String name, JSONObject params) {
    }
}
