// Stand-in for the IronSource connectivity receiver; c is the state it reports to.
package com.ironsource.sdk.service.Connectivity;

public class e_2 {
    public d_2 c = new d_2();
}
