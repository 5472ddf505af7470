// Stand-in for Play Billing SubscriptionUpdateParams.Builder (b: replacement mode, c, d: old token, e: external id).
package x;

import androidx.activity.result.j_2;

public class a0_2 {
    public int b;
    public int c;
    public String d;
    public String e;

    public a0_2(int kind) {
    }

    public j_2 a() {
        j_2 params = new j_2(null, null);
        params.b = b;
        params.c = c;
        params.d = d;
        params.e = e;
        return params;
    }
}
