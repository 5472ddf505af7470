package com.applovin.impl.mediation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.im1;
import com.google.android.gms.internal.ads.nm1;
import com.google.android.gms.internal.ads.pm1;
import com.google.android.gms.internal.ads.sf0;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.q0_2;

/**
 * Shared helpers: list rows inflated from a layout, and the provider wiring and measurement
 * queries of the ads and analytics stand-ins.
 */
public final class u_2 {
    public static View m(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** A provider of the set. */
    public static pm1 o(nm1 set, int kind) {
        return im1.b(set);
    }

    /** A provider of the set. */
    public static pm1 z(nm1 set, int kind) {
        return im1.b(set);
    }

    /** A provider answering what the first provider gives. */
    public static pm1 q(pm1 first, sf0 factory, pm1 second, int kind) {
        return first;
    }

    /** A provider answering what the first provider gives. */
    public static pm1 r(pm1 first, pm1 second, int kind) {
        return first;
    }

    /** The measurement stand-in keeps no values, so every query answers none. */
    public static String t(d1_2 service, q0_2 receiver, int kind, long timeoutMs) {
        return null;
    }
}
