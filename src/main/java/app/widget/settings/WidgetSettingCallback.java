/*
 * Applies picks from CustomWidgetFragment's grids to the widget being edited in the
 * WidgetConfigView reached through the fragment's holder target. onResult takes color picks: mode
 * 0 handles the background, and every other mode writes the text or other color depending on the
 * fragment's position. setFont writes one of two font fields in the same way. Each write ends with
 * a refresh of the view's adapter.
 */
package app.widget.settings;

import app.theme.ThemeItemAction;
import app.listener.WidgetOptionListener;
import app.picker.model.ColorOption;
import app.receiver.HomeActions;

import com.google.android.gms.internal.measurement.l4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;

public final class WidgetSettingCallback implements WidgetOptionListener {

    public final CustomWidgetFragment fragment;
    public final int mode;

    public WidgetSettingCallback(CustomWidgetFragment customWidgetFragment, int i) {
        this.mode = i;
        this.fragment = customWidgetFragment;
    }

    public final void onResult(ColorOption colorChoice) {

        int mode = this.mode;
        CustomWidgetFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // A null background pick sets hasChanged to true and then asks for storage
                // permission. This is the reverse of the picture buttons in WidgetClickHandler,
                // which clear hasChanged.
                if (colorChoice == null) {
                    WidgetConfigView view = (WidgetConfigView) fragment.holder.target;
                    view.hasChanged = true;
                    ((HomeActions) view.homeResult).requestStoragePermission();
                    return;
                }
                ThemeItemAction holder = fragment.holder;
                ((WidgetConfigView) holder.target).timePicker.s(colorChoice);
                ((WidgetConfigView) holder.target).adapter.refresh();
                return;
            }
            default:
                // Null picks are ignored in every mode except 0.
                if (colorChoice != null) {
                    ThemeItemAction holder = fragment.holder;
                    int position = fragment.position;
                    int colorValue = colorChoice.color.cS;
                    l4_2 timeEditor = ((WidgetConfigView) holder.target).timePicker;
                    // Only tv_color and the other package's today id write colorText. Every other
                    // position that reaches this branch, such as other or icon, writes colorOther.
                    if (position == R.string.tv_color || position == com.ironsource.sdk.mediation.R.string.today) {
                        ((ItemHome) timeEditor.a).itemMyWidget.colorText = colorValue;
                    } else {
                        ((ItemHome) timeEditor.a).itemMyWidget.colorOther = colorValue;
                    }
                    timeEditor.v();
                    ((WidgetConfigView) holder.target).adapter.refresh();
                    return;
                }
                return;
        }
    }

    public final void setFont(String fontName) {
        ThemeItemAction holder = this.fragment.holder;
        int position = this.fragment.position;
        l4_2 timeEditor = ((WidgetConfigView) holder.target).timePicker;
        // The font page's id writes font; any other position, such as font_2, writes font1.
        if (position == R.string.font) {
            ((ItemHome) timeEditor.a).itemMyWidget.font = fontName;
        } else {
            ((ItemHome) timeEditor.a).itemMyWidget.font1 = fontName;
        }
        timeEditor.v();
        ((WidgetConfigView) holder.target).adapter.refresh();
    }
}
