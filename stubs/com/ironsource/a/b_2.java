// Stand-in for an IronSource event sender; b is its configuration.
package com.ironsource.a;

public class b_2 {
    public a_2 b = new a_2();
}
