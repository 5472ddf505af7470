// Stand-in for the IronSource ad-unit controller: builds a request for a demand source.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.b_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

public class k_2 {
    public c_2 a(d_2.e_2 productType, b_2 demandSource) {
        return new c_2();
    }
}
