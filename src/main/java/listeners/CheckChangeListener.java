package listeners;

import android.widget.CompoundButton;

import app.widget.settings.WidgetConfigView;

import com.ralsarix.ilauncher.lite.item.ItemHome;

/**
 * The widget editor's "circles" box (kind 1): switches the analog clock's circle style and redraws
 * the preview.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final WidgetConfigView view;
    public final int kind;

    public CheckChangeListener(WidgetConfigView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ((ItemHome) view.timePicker.a).itemMyWidget.itemWidgetAnalog.circle = checked;
        view.timePicker.v();
    }
}
