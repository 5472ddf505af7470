// Stand-in for a Firebase Analytics measurement-service call (queued on d1_2, which drops it).
package com.google.android.gms.internal.measurement;

public class h1_2 implements Runnable {
    public h1_2(d1_2 service, String name, String origin, android.os.Bundle parameters, int kind) {
    }

    @Override
    public void run() {
    }
}
