// Stand-in for the Google Mobile Ads internal ad-component base class (extended by o00).
package com.google.android.gms.internal.ads;

public abstract class mc0 {
}
