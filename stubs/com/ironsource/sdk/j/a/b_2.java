// Stand-in for the IronSource banner listener.
package com.ironsource.sdk.j.a;

public interface b_2 {
}
