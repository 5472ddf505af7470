package app.search;

import app.widget.settings.WidgetConfigView;

/**
 * Runs after a date was picked in the widget editor (kind 1): applies the edited item and redraws
 * its preview.
 */
public final class DeferredAction implements Runnable {

    public final WidgetConfigView view;
    public final int kind;

    public DeferredAction(WidgetConfigView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.timePicker.v();
    }
}
