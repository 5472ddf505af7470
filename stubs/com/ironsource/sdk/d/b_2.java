// Stand-in for the IronSource network dispatcher (controller a, extras b, app key c, user id d, ad-unit controller e). Calls go nowhere.
package com.ironsource.sdk.d;

import com.ironsource.sdk.controller.k_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.j.e_2;

import org.json.JSONObject;

import java.util.Map;

public class b_2 {
    public final Controller a = new Controller();
    public Object b;
    public String c;
    public String d;
    public final k_2 e = new k_2();

    /**
     * Every method here has an empty body, so no request goes out and no listener passed in is
     * ever called back, whereas the IronSource SDK reports load results to these listeners.
     */
    public static class Controller {
        public void a(String appKey, String userId, c_2 request, com.ironsource.sdk.j.a.b_2 listener) {
        }

        public void a(String appKey, String userId, c_2 request, com.ironsource.sdk.j.a.c_2 listener) {
        }

        public void a(c_2 request, Map params, com.ironsource.sdk.j.a.b_2 listener) {
        }

        public void a(c_2 request, Map params, com.ironsource.sdk.j.a.c_2 listener) {
        }

        public void a(String appKey, String userId, e_2 listener) {
        }

        public void a(String appKey, String userId, Map params, e_2 listener) {
        }

        public void a(Map params, Object extras) {
        }

        public void a(JSONObject params) {
        }

        public void a(c_2 request) {
        }

        public void b(c_2 request, Map params, b_2 dispatcher) {
        }
    }
}
