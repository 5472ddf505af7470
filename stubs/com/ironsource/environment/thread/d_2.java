// Stand-in for an IronSource handler thread (priority, name, ..., defaults mask).
package com.ironsource.environment.thread;

import android.os.HandlerThread;

public class d_2 extends HandlerThread {
    public d_2(int priority, String name, Object unused, int defaults) {
        super(name == null ? "isHandlerThread" : name, priority);
    }
}
