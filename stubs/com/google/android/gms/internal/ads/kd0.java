// Stand-in for a Google Mobile Ads internal module/factory type (only named by the ads component o00).
package com.google.android.gms.internal.ads;

public class kd0 {
}
