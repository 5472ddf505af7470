package alert;

import android.content.Context;
import android.view.View;

/**
 * What a dialog is built in and the view it shows.
 */
public class DialogParams {
    public final Context context;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
