// Stand-in for a material date-picker internal (K: a constant, m(): its toggle).
package com.google.android.material.datepicker;

public class l_2 {
    public static int K;

    public void m() {
    }
}
