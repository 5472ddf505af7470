// Stand-in for an IronSource ad-unit request.
package com.ironsource.sdk.g;

public class c_2 {
}
