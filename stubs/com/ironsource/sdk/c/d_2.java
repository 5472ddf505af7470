// Stand-in for the IronSource WebView ad view (id b, web view c, listener e, owner f).
package com.ironsource.sdk.c;

import android.webkit.WebView;

public class d_2 {
    public String b = "";
    public WebView c;
    public com.ironsource.sdk.b.b_2 e;
    public Object f;

    public void a(String name, String data) {
    }

    public void b(String name, String error) {
    }
}
