// Stand-in for an IronSource callback listener.
package com.ironsource.sdk.j;

public interface e_2 {
}
