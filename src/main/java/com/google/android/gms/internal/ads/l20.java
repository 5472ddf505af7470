package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.View;

import app.widget.settings.WidgetConfigView;
import widget.WidgetCallback;
import widget.WidgetCard;

/**
 * Gestures on the bottom sheets: kind 0 the widget editor, kind 1 the widget card of the picker
 * (whose sideways swipes also turn its pages). Dragged down the sheet follows the finger and
 * closes past the handler's limit; otherwise it springs back. kind 2 waits for a purchase to be
 * acknowledged (BillingManager).
 */
public final class l20 implements WidgetCallback {
    public final Object target;
    public final int kind;

    public l20(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private View sheet() {
        switch (kind) {
            case 0:
                return ((WidgetConfigView) target).panel;
            default:
                return (View) target;
        }
    }

    @Override
    public void onScrollProgress(float progress) {
        if (kind > 1) return;
        sheet().setTranslationY(Math.max(0f, progress));
    }

    @Override
    public void onFlingUp() {
        if (kind > 1) return;
        ((Activity) sheet().getContext()).onBackPressed();
    }

    @Override
    public void onDragEnd() {
        onCancel();
    }

    @Override
    public void onCancel() {
        if (kind > 1) return;
        sheet().animate().translationY(0f).setDuration(200L).start();
    }

    @Override
    public void onDismiss() {
        turnPage(-1);
    }

    @Override
    public void onLongPress() {
        turnPage(1);
    }

    private void turnPage(int step) {
        onCancel();
        if (kind != 1) return;
        WidgetCard card = (WidgetCard) target;
        if (card.itemHolder == null) return;
        int page = card.pageIndex + step;
        if (page < 0 || page >= card.itemHolder.count) return;
        card.pageIndex = page;
        card.setFolderShown(true);
    }

    @Override
    public void onSwipeOffset(float offset) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPanelClose() {
    }
}
