package alert;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Title and buttons collected before StyledDialog is built from them.
 */
public final class AlertParams extends DialogParams {
    public CharSequence title;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        super(context);
    }
}
