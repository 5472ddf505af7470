/*
 * Handles the three clickable parts of a WidgetCard, chosen by the action code fixed at
 * construction. Close backs out of the activity, and the settings path hands the holder's current
 * item to HomeActions.editWidget. The add path has three branches: bind a system app widget from
 * providerInfo, run a background setup for items of type 6 behind a loading dialog, or refresh the
 * item's images and add it to the home screen through configResult.
 */
package widget;

import actions.DeferredAction;
import actions.HomeActionCallbacks;
import actions.WidgetPanel;
import app.receiver.HomeActions;
import app.widget.ItemActionListener;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import widgetpage.BaseWidgetPage;

public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetCard owner;
    public final int action;

    public WidgetClickListener(WidgetCard card, int action) {
        this.action = action;
        owner = card;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = this.action;
        WidgetCard card = this.owner;
        // 0: close, 1: add the widget, otherwise: open the widget editor
        switch (selectedAction) {
            case 0:
                ((Activity) card.getContext()).onBackPressed();
                break;
            case 1:
                if (card.providerInfo != null) {
                    ItemActionListener callback = card.configResult;
                    ItemHome item = card.itemHolder.currentItem();
                    AppWidgetProviderInfo provider = card.providerInfo;
                    WidgetPanel fragment = ((HomeActionCallbacks) callback).fragment;
                    // The panel is reset and dismissed before binding, so it closes even when no
                    // widget host exists and nothing is added.
                    fragment.resetPanel();
                    MainActivity activity = fragment.activity;
                    activity.onBackPressed();
                    AppWidgetHost widgetHost = activity.appWidgetHelper;
                    if (widgetHost != null) {
                        activity.pendingWidgetHome = item;
                        int appWidgetId = widgetHost.allocateAppWidgetId();
                        // bindAppWidgetIdIfAllowed succeeds silently only if bind permission for
                        // this provider is already held; otherwise the system bind screen starts
                        // with request code 50 and the id, provider and user profile as extras.
                        if (!activity.appWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, provider.provider)) {
                            Intent intent = new Intent("android.appwidget.action.APPWIDGET_BIND");
                            intent.putExtra("appWidgetId", appWidgetId);
                            intent.putExtra("appWidgetProvider", provider.provider);
                            intent.putExtra("appWidgetProviderProfile", provider.getProfile());
                            activity.startActivityForResult(intent, 50);
                        } else {
                            // Already bound: configuration starts straight away with the provider
                            // info looked up for the new id.
                            activity.configureWidget(activity, appWidgetId, activity.appWidgetManager.getAppWidgetInfo(appWidgetId));
                        }
                    }
                } else if (card.itemHolder.currentItem().itemMyWidget.type == 6) {
                    // The dialog is shown on the UI thread, then the DeferredAction work moves to
                    // a new thread so it doesn't block the UI.
                    card.thumbnailLoader.show(R.string.setup_photo);
                    (new Thread(new DeferredAction(card, 1))).start();
                } else {
                    ItemActionListener callback = card.configResult;
                    BaseWidgetPage item = card.itemHolder;
                    Context context = card.getContext();
                    ItemHome home = item.currentItem();
                    // Images are refreshed with the card's context before the item is handed to
                    // addItem.
                    home.refreshWidgetImages(context);
                    ((HomeActionCallbacks) callback).addItem(home);
                }
                break;
            default:
                // Edit path: configResult's fragment.homeResult must be a HomeActions.
                ItemActionListener callback = card.configResult;
                ItemHome item = card.itemHolder.currentItem();
                ((HomeActions) ((HomeActionCallbacks) callback).fragment.homeResult).editWidget(item);
        }
    }
}
