/*
 * Runnable that, when run, calls method b on owner.a with the stored request and map. It passes
 * the owner itself as the last argument, where the sibling tasks pass a stored listener.
 */
package app.task;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.g.c_2;

import java.util.Map;

public final class ShowTask implements Runnable {

    public final b_2 owner;

    public final c_2 request;

    public final Map params;

    public ShowTask(
            b_2 owner,
            c_2 request,
            Map params
    ) {
        this.owner = owner;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        b_2 dispatcher = owner;
        dispatcher.a.b(
                request,
                params,
                dispatcher
        );
    }

}
