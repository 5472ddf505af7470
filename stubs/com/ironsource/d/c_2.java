// Stand-in for an IronSource HTTP response; a is the status code.
package com.ironsource.d;

public class c_2 {
    public int a;
}
