/*
 * A click handler that sends a back press to its Activity. The action value chooses how strictly
 * the context is checked.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final int action;
    public final Context context;

    public BackClickListener(Context context, int action){
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // With action 0, nothing happens when the context is not an Activity. Any other action
        // casts directly and throws ClassCastException for a context that is not an Activity.
        switch (action){
            default:
                ((Activity) context).onBackPressed();
                break;

            case 0:
                if (context instanceof Activity) ((Activity) context).onBackPressed();
                break;
        }
    }

}
