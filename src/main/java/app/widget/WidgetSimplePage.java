package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetContact;

import app.icon.draw.AppIconView;
import lifecycle.LifecycleItem;
import widget.WidgetCard;
import widgetpage.BaseWidgetPage;

/**
 * The contacts widget in the add card: three sizes sharing one contact list, which the card's
 * loading task fills from the phone's contacts.
 */
public final class WidgetSimplePage extends BaseWidgetPage {

    public WidgetSimplePage(WidgetCard card) {
        super(card);
        card.settingButton.setVisibility(View.GONE);
        count = 3;
        titleIds = new int[]{R.string.contacts};
        contentIds = new int[]{R.string.contact_content};
        ItemWidgetContact contacts = new ItemWidgetContact();
        homes = new ItemHome[]{createHome(contacts, 2, 2), createHome(contacts, 4, 2), createHome(contacts, 4, 4)};
        Context c = card.getContext();
        int screen = card.getResources().getDisplayMetrics().widthPixels;
        int small = screen * 42 / 100;
        int wide = screen * 78 / 100;
        int low = screen * 36 / 100;
        items = new LifecycleItem[]{
                new LifecycleItem(createPreview(c, small, small), 0, small, 2),
                new LifecycleItem(createPreview(c, wide, low), 1, wide, 2),
                new LifecycleItem(createPreview(c, wide, wide), 2, wide, 2)};
        for (int i = 0; i < count; i++) {
            AppIconView view = (AppIconView) ((LifecycleItem[]) items)[i].view;
            view.setItemSetting(card.itemSetting);
            view.setItemHome(((ItemHome[]) homes)[i]);
        }
    }

    public final ItemHome createHome(ItemWidgetContact contacts, int spanX, int spanY) {
        ItemHome home = new ItemHome();
        home.type = 4;
        home.spanX = spanX;
        home.spanY = spanY;
        home.itemAppSave = new ItemAppSave("Contacts");
        ItemMyWidget widget = new ItemMyWidget();
        widget.type = 10;
        widget.color1 = Color.WHITE;
        widget.colorText = Color.BLACK;
        widget.itemWidgetContact = contacts;
        home.itemMyWidget = widget;
        return home;
    }
}
