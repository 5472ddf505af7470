/*
 * Gson model of up to three gradient colors stored under short keys; the constructors put -1 in
 * cC, and in cE for a single color, when those colors are not given.
 */
package com.ralsarix.ilauncher.lite.viewother.widget.custom.item;

import com.google.gson.annotations.SerializedName;

public class ItemColorDefault {
    @SerializedName("cS")
    public int cS;//color start

    @SerializedName("cC")
    public int cC;//color center

    @SerializedName("cE")
    public int cE;//color end

    public ItemColorDefault(int cS, int cC, int cE) {
        this.cS = cS;
        this.cC = cC;
        this.cE = cE;
    }

    public ItemColorDefault(int cs) {
        this.cS = cs;
        this.cC = -1;
        this.cE = -1;
    }

    /**
     * Java prefers the fixed-arity constructors for one or three ints, so this one runs for zero,
     * two, or four or more colors. With two colors the second becomes the end color; with four or
     * more, cC and cE stay 0.
     */
    public ItemColorDefault(int... colors) {
        if (colors.length > 0) cS = colors[0];// color start
        if (colors.length == 2) {
            this.cC = -1;
            cE = colors[1];
        } else if (colors.length == 3) {
            cC = colors[1];
            cE = colors[2];
        }
    }
}
