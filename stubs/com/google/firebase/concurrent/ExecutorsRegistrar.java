// Stand-in for the Firebase executors registrar: background (a), lite (b) and blocking (c) executors, made on first use.
package com.google.firebase.concurrent;

import app.registrar.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> pool("Firebase Background", 4));
    public static final LazyValue b = new LazyValue(() -> pool("Firebase Lite", 1));
    public static final LazyValue c = new LazyValue(() -> pool("Firebase Blocking", 2));

    public static ScheduledExecutorService pool(String name, int threads) {
        return Executors.newScheduledThreadPool(threads, r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
