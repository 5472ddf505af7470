// Stand-in for the Firebase Analytics content-provider configuration loader (resolver a, uri b, projection i,
// change hook c, lock e, cached values f, listeners g).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class i4_2 {
    public static final String[] i = {"key", "value"};

    public final ContentResolver a;
    public final Uri b;
    public final Runnable c;
    public final Object e = new Object();
    public volatile Map f;
    public final List g = new ArrayList();

    public i4_2(ContentResolver resolver, Uri uri, Runnable onChange) {
        this.a = resolver;
        this.b = uri;
        this.c = onChange;
    }
}
