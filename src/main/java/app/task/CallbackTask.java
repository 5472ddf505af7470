/*
 * Runnable that holds a type string, a data string, an extras map and a listener, and when run
 * forwards all four to owner.a in that order, adding no fields from the owner.
 */
package app.task;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

import java.util.Map;

public final class CallbackTask implements Runnable {

    public final b_2 owner;

    public final String type;

    public final String data;

    public final Map extras;

    public final e_2 listener;

    public CallbackTask(
            b_2 owner,
            String type,
            String data,
            Map extras,
            e_2 listener
    ) {
        this.owner = owner;
        this.type = type;
        this.data = data;
        this.extras = extras;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.a.a(
                type,
                data,
                extras,
                listener
        );
    }

}
