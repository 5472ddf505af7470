package app.click;

import android.view.View;

import app.home.view.HomeItemView;
import app.search.view.AppItemView;
import snackbar.Snackbar;

/**
 * Passes a click on to the wrapped listener; kind picks the owner (0 Snackbar action, which then
 * closes the bar, 2 HomeItemView, 3 AppItemView, whose listener gets the row's icon).
 */
public final class ClickListenerWrapper implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final View.OnClickListener listener;

    public ClickListenerWrapper(Object target, int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                listener.onClick(view);
                ((Snackbar) target).dispatchDismiss(1);
                break;
            case 2:
                listener.onClick((HomeItemView) target);
                break;
            default:
                listener.onClick(((AppItemView) target).getViewIcon());
                break;
        }
    }
}
