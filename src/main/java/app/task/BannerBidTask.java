/*
 * Runnable that, when run, gets a request from the object in owner.e for the Banner state and the
 * stored demand. It then posts an event under h_2.m with three properties read from the demand,
 * and finally hands the request to owner.a.
 */
package app.task;

import com.ironsource.sdk.controller.k_2;
import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.g.c_2;

public final class BannerBidTask implements Runnable {

    public final b_2 owner;

    public final com.ironsource.sdk.b_2 demand;

    public BannerBidTask(
            b_2 owner,
            com.ironsource.sdk.b_2 demand
    ) {
        this.owner = owner;
        this.demand = demand;
    }

    @Override
    public final void run() {
        b_2 dispatcher = owner;
        k_2 controller = dispatcher.e;
        com.ironsource.sdk.g.d_2.e_2 state = com.ironsource.sdk.g.d_2.e_2.Banner;
        com.ironsource.sdk.b_2 demandSource = demand;
        c_2 request = controller.a(
                state,
                demandSource
        );
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2();
        // isbiddinginstance and demandsourcename come from the demand's d and c fields, and
        // producttype comes from d_2.a(demand).
        eventParams
                .a(
                        "isbiddinginstance",
                        demandSource.d
                )
                .a(
                        "demandsourcename",
                        demandSource.c
                )
                .a(
                        "producttype",
                        com.ironsource.sdk.d_2.a(demandSource)
                );
        com.ironsource.sdk.a.f_2
                .a(
                        com.ironsource.sdk.a.h_2.m,
                        eventParams.a
                );
        // The event is posted before this hand-off, so it has already been recorded even if this
        // call throws.
        dispatcher.a.a(request);
    }

}
