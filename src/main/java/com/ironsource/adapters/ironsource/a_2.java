package com.ironsource.adapters.ironsource;

import android.widget.RelativeLayout;

import java.util.List;

/** Small shared helpers: current time, layout params with one rule, last items, string joins. */
public final class a_2 {
    public static long d() {
        return System.currentTimeMillis();
    }

    public static RelativeLayout.LayoutParams e(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /** The item at fromEnd places from the end: 1 gives the last one. */
    public static Object f(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static String g(int value, String suffix) {
        return value + suffix;
    }

    public static String h(String prefix, int value) {
        return prefix + value;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder o(String a, long value, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(value);
        builder.append(b);
        return builder;
    }
}
