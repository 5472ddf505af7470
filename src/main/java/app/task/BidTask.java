/*
 * Runnable that follows the same request-then-event pattern as BannerBidTask, but picks Banner or
 * Interstitial from demand.a() and posts a larger event under h_2.h. It then makes two calls on
 * owner.a: first with owner.c, owner.d and the request, then with the request and the extras map.
 * Both calls pass the owner itself, cast to the listener type that matches the chosen state.
 */
package app.task;

import com.ironsource.sdk.d.b_2;

import java.util.Map;

public final class BidTask implements Runnable {

    public final b_2 owner;

    public final com.ironsource.sdk.b_2 demand;

    /**
     * Passed unchanged as the map argument of the second call.
     */
    public final Map extras;

    public BidTask(
            b_2 owner,
            com.ironsource.sdk.b_2 demand,
            Map extras
    ) {
        this.owner = owner;
        this.demand = demand;
        this.extras = extras;
    }

    @Override
    public final void run() {
        com.ironsource.sdk.b_2 demandSource = demand;
        // demand.a() returning true selects Banner and false selects Interstitial; this choice
        // sets both the request and which listener cast is used below.
        final com.ironsource.sdk.g.d_2.e_2 state =
                demandSource.a()
                        ? com.ironsource.sdk.g.d_2.e_2.Banner
                        : com.ironsource.sdk.g.d_2.e_2.Interstitial;
        b_2 dispatcher = owner;
        final com.ironsource.sdk.g.c_2 request =
                dispatcher.e.a(
                        state,
                        demandSource
                );
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2();
        // On top of BannerBidTask's three keys, this adds isoneflow from the demand's h field and
        // custom_c from service.a_2.c applied to the demand's b field.
        eventParams
                .a("isbiddinginstance", demandSource.d)
                .a("isoneflow", demandSource.h)
                .a("demandsourcename", demandSource.c)
                .a("producttype", com.ironsource.sdk.d_2.a(demandSource))
                .a(
                        "custom_c",
                        com.ironsource.sdk.service.a_2
                                .c(demandSource.b)
                );
        com.ironsource.sdk.a.f_2
                .a(
                        com.ironsource.sdk.a.h_2.h,
                        eventParams.a
                );
        final Map loadData = extras;
        // The casts select the banner or interstitial listener overload
        if (state == com.ironsource.sdk.g.d_2.e_2.Banner) {
            // In both branches, the call with owner.c and owner.d runs before the call that
            // carries the extras map.
            dispatcher.a.a(
                    dispatcher.c,
                    dispatcher.d,
                    request,
                    (com.ironsource.sdk.j.a.b_2) dispatcher
            );
            dispatcher.a.a(
                    request,
                    loadData,
                    (com.ironsource.sdk.j.a.b_2) dispatcher
            );
        } else {
            dispatcher.a.a(
                    dispatcher.c,
                    dispatcher.d,
                    request,
                    (com.ironsource.sdk.j.a.c_2) dispatcher
            );
            dispatcher.a.a(
                    request,
                    loadData,
                    (com.ironsource.sdk.j.a.c_2) dispatcher
            );
        }
    }

}
