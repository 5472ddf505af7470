// Stand-in for a Google Mobile Ads internal component type (only cast to, by the ads component o00).
package com.google.android.gms.internal.ads;

public class v50 {
}
