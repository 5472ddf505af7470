/*
 * Runnable that, when run, calls owner.a with the owner's c and d fields followed by the stored
 * listener; c and d are read at run time, not at construction.
 */
package app.task;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

public final class ListenerTask implements Runnable {

    public final b_2 owner;

    public final e_2 listener;

    public ListenerTask(
            b_2 owner,
            e_2 listener
    ) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        b_2 dispatcher = owner;
        dispatcher.a.a(
                dispatcher.c,
                dispatcher.d,
                listener
        );
    }

}
