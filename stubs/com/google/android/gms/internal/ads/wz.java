// Stand-in for the Google Mobile Ads internal app-level component (the providers o00 reads).
package com.google.android.gms.internal.ads;

public class wz {
    public pm1 A;
    public pm1 C;
    public pm1 D;
    public pm1 E;
    public pm1 M;
    public iz O;
    public pm1 P;
    public pm1 Q;
    public pm1 W;
    public kz d;
    public pm1 e;
    public q00 e0;
    public pm1 f;
    public pm1 g;
    public pm1 h;
    public pm1 l0;
}
