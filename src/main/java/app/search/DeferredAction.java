package app.search;

import app.widget.settings.WidgetConfigView;
import app.widget.settings.WidgetEditorCallback;
import picker.PickerDialog;

/**
 * Runs after a date was picked in the widget editor (kind 1): redraws the preview and asks for the
 * time of day on that date.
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
        PickerDialog picker = new PickerDialog();
        picker.initialize(new WidgetEditorCallback(view, 3), 0, 0, 0, true);
        picker.show(view.activity.getSupportFragmentManager(), "Timepickerdialog");
    }
}
