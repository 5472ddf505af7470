// Stand-in for the IronSource event-parameter builder; a holds the parameters.
package com.ironsource.sdk.a;

import java.util.HashMap;

public class a_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    public a_2 a(String key, Object value) {
        a.put(key, value);
        return this;
    }
}
