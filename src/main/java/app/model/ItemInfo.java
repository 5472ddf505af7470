package app.model;

import android.appwidget.AppWidgetProviderInfo;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import java.util.ArrayList;

/**
 * One entry of the widget picker: a built-in widget (widgets null, id picks it) or an app with the
 * AppWidget providers it offers.
 */
public final class ItemInfo {

    public ItemAppSave app;
    public ArrayList widgets;
    public int id;

    public ItemInfo() {
    }

    public ItemInfo(ItemAppSave app, AppWidgetProviderInfo info) {
        this.app = app;
        this.widgets = new ArrayList();
        this.widgets.add(info);
    }
}
