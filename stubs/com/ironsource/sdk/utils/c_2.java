// Stand-in for an IronSource utils type (only a parameter type here).
package com.ironsource.sdk.utils;

public class c_2 {
}
