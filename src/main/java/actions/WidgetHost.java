/*
 * Hosts app widgets so that each one is shown in a TouchWidgetView, with the host id taken from a
 * resource id.
 */
package actions;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.ralsarix.ilauncher.lite.R;

public final class WidgetHost extends AppWidgetHost {

    public WidgetHost(Context context) {
        super(context, R.id.app_widget_host);
    }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        // Every hosted widget gets the long-press-aware view in place of the default host view.
        return new TouchWidgetView(context);
    }
}
