package app.melvaza.callback;

import app.dialog.WidgetActionListener;

import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;

import sizepicker.SizeResultListener;

/**
 * Answers the unlock dialog of an animated widget (agree loads the rewarded ad) and is the size
 * listener of the preview panel.
 */
public final class WidgetDialogCallbacks implements WidgetActionListener, SizeResultListener {
    public final ActivityMelvaZa widget;

    public WidgetDialogCallbacks(ActivityMelvaZa widget) {
        this.widget = widget;
    }

    @Override
    public final void onAgree() {
        ActivityMelvaZa.loadWithAd(widget);
    }

    @Override
    public final void onCancel() {
    }
}
