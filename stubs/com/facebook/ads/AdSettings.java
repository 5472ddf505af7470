// Stand-in for Meta Audience Network AdSettings: options are not kept.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }
}
