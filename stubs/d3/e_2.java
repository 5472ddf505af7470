// Stand-in for Play Billing BillingFlowParams.Builder (e: SkuDetails list, f: subscription update).
package d3;

import java.util.ArrayList;

public class e_2 {
    public ArrayList e;
    public x.a0_2 f;

    public f_2 a() {
        f_2 params = new f_2();
        params.e = e;
        params.f = f;
        return params;
    }
}
