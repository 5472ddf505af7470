/*
 * Runs one deferred card task chosen by type: type 0 detaches a PagerWidgetHolder's pager from its
 * host card, and any other type refreshes the current item's widget images and sends message 1 to
 * the card's handler.
 */
package actions;

import app.widget.PagerWidgetHolder;

import widget.WidgetCard;

public final class DeferredAction implements Runnable {
    public final WidgetCard owner;
    public final int type;

    public DeferredAction(WidgetCard owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        WidgetCard widgetCard = this.owner;
        // Type 0 detaches the pager from the card; any other type updates the holder and notifies the handler.
        switch (this.type) {
            case 0:
                if (widgetCard.itemHolder instanceof PagerWidgetHolder) {
                    PagerWidgetHolder pagerWidgetHolder = (PagerWidgetHolder) widgetCard.itemHolder;
                    // indexOfChild gives -1 when the pager is not a child of the host, so removal
                    // is attempted only on an attached pager.
                    if (((WidgetCard) pagerWidgetHolder.host).indexOfChild(pagerWidgetHolder.pager) != -1) {
                        ((WidgetCard) pagerWidgetHolder.host).removeView(pagerWidgetHolder.pager);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Images are refreshed before message 1 is sent, so whatever the handler does for
                // that message runs after the refresh.
                widgetCard.itemHolder.currentItem().refreshWidgetImages(widgetCard.getContext());
                widgetCard.handler.sendEmptyMessage(1);
                return;
        }
    }
}
