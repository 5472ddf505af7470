/*
 * Sets up the contacts widget page. Three ItemHome sizes are built around a single
 * ItemWidgetContact and handed to showSizes, so filling that one list updates every size.
 */
package app.widget;

import android.graphics.Color;
import android.view.View;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetContact;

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
        titleIds = new int[]{R.string.contacts};
        contentIds = new int[]{R.string.contact_content};
        ItemWidgetContact contacts = new ItemWidgetContact();
        showSizes(new ItemHome[]{createHome(contacts, 2, 2), createHome(contacts, 4, 2), createHome(contacts, 4, 4)});
    }

    /**
     * Widget type 10 with a white background colour and black text. Each call makes new home and
     * widget objects but keeps the shared contact list.
     */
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
