// Stand-in for the Google Mobile Ads internal config module (the providers o00 reads).
package com.google.android.gms.internal.ads;

/**
 * Declares provider fields only; none is set here, so each stays null until assigned.
 */
public class tz {
    public pm1 B;
    public pm1 O;
    public pm1 O0;
    public pm1 P0;
    public pm1 S0;
    public pm1 T0;
    public pm1 U0;
    public pm1 V0;
    public pm1 W0;
    public pm1 X0;
    public pm1 Y0;
    public pm1 Z0;
    public pm1 a1;
    public pm1 b1;
    public pm1 c1;
    public pm1 d;
    public pm1 d1;
    public pm1 e;
    public pm1 e1;
    public pm1 f;
    public pm1 f1;
    public pm1 g1;
    public pm1 h1;
    public pm1 i0;
    public pm1 i1;
    public pm1 j;
    public pm1 j1;
    public pm1 k1;
    public pm1 l1;
    public pm1 m1;
    public pm1 n1;
    public pm1 o1;
    public pm1 p1;
    public pm1 q1;
    public pm1 r1;
    public pm1 s1;
    public pm1 t1;
    public pm1 u1;
    public pm1 v1;
    public pm1 w1;
    public pm1 x1;
}
