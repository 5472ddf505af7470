/*
 * Runnable that, when run, calls owner.a with the stored map and the owner's b field; b is read
 * when the task runs, not when it is constructed.
 */
package app.task;

import com.ironsource.sdk.d.b_2;

import java.util.Map;

public final class MapTask implements Runnable {

    public final b_2 owner;

    public final Map extras;

    public MapTask(
            b_2 owner,
            Map extras
    ) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void run() {
        b_2 dispatcher = owner;
        dispatcher.a.a(
                extras,
                dispatcher.b
        );
    }

}
