// Stand-in for the IronSource app-lifecycle listener (a: to background, b: to foreground).
package com.ironsource.lifecycle;

public interface c_2 {
    void a();

    void b();
}
