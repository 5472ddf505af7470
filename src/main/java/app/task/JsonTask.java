/*
 * Runnable that passes its stored JSONObject to owner.a when run; it holds a reference, so edits
 * made before it runs are included.
 */
package app.task;

import com.ironsource.sdk.d.b_2;

import org.json.JSONObject;

public final class JsonTask implements Runnable {

    public final b_2 owner;

    public final JSONObject params;

    public JsonTask(
            b_2 owner,
            JSONObject params
    ) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        owner.a.a(params);
    }

}
