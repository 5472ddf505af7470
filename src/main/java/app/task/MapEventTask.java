/*
 * Runnable that, when run, calls owner.a with owner.c and owner.d, both read at run time, followed
 * by the stored map and listener.
 */
package app.task;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

import java.util.Map;

public final class MapEventTask implements Runnable {

    public final b_2 owner;

    /**
     * Same argument order as ListenerTask, with this map placed before the listener.
     */
    public final Map extras;

    public final e_2 listener;

    public MapEventTask(
            b_2 owner,
            Map extras,
            e_2 listener
    ) {
        this.owner = owner;
        this.extras = extras;
        this.listener = listener;
    }

    @Override
    public final void run() {
        b_2 dispatcher = owner;
        dispatcher.a.a(
                dispatcher.c,
                dispatcher.d,
                extras,
                listener
        );
    }

}
