// Stand-in for the IronSource advertising-info store (values by key, and a busy flag in b).
package com.ironsource.environment.c;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public final AtomicBoolean b = new AtomicBoolean(false);
    public final ConcurrentHashMap<String, Object> a = new ConcurrentHashMap<>();

    public b_2(int kind) {
    }

    public void b(String key, String value) {
        a.put(key, value);
    }

    public void b(String key, boolean value) {
        a.put(key, value);
    }
}
