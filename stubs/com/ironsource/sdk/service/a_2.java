// Stand-in for an IronSource service helper: the custom parameters of a demand source as text.
package com.ironsource.sdk.service;

public class a_2 {
    public static String c(Object extras) {
        return extras == null ? "" : extras.toString();
    }
}
