/*
 * Runnable that, when run, forwards its type string, data string and listener to owner.a; it works
 * like CallbackTask except that no extras map is passed.
 */
package app.task;

import com.ironsource.sdk.d.b_2;
import com.ironsource.sdk.j.e_2;

public final class StringCallTask implements Runnable {

    public final b_2 owner;

    public final String type;

    public final String data;

    public final e_2 listener;

    public StringCallTask(
            b_2 owner,
            String type,
            String data,
            e_2 listener
    ) {
        this.owner = owner;
        this.type = type;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.a.a(
                type,
                data,
                listener
        );
    }

}
