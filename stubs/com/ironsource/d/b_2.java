// Stand-in for the IronSource HTTP client: nothing is sent; each call answers an empty response.
package com.ironsource.d;

import java.util.ArrayList;

public class b_2 {
    public static c_2 a(String url, String body, ArrayList headers) {
        return new c_2();
    }

    public static c_2 a(a_2 request) {
        return new c_2();
    }

    public static class a_2 {
        public static class a_3 {
            public String b;
            public String c;
            public String d;

            public void a(ArrayList headers) {
            }

            public a_2 a() {
                return new a_2();
            }
        }
    }
}
