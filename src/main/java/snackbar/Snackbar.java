/*
 * Message bar built as a TransientBar, whose constructor passes the context, parent and both
 * content layouts straight up.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarContentLayout;

import bars.TransientBar;

/**
 * A message bar with an optional action, built on material's snackbar layouts.
 */
public final class Snackbar extends TransientBar {
    /**
     * Theme attributes for the styles of the action button and the message text, in that order.
     */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
    };
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }
}
