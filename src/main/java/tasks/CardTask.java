/*
 * Two-step job for the contacts widget card. Kind 7 queries the contacts sorted by name, keeps at
 * most six, and posts a new kind 8 task carrying them to the card's thread. Kind 8 replaces the
 * widget's contact list and asks each preview icon to show its photo. Any kind other than 7 acts
 * as kind 8.
 */
package tasks;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import app.icon.draw.AppIconView;
import lifecycle.LifecycleItem;
import widget.WidgetCard;

/**
 * Work for the contacts widget's add card: kind 7 reads the first six contacts on a worker thread,
 * kind 8 then puts them into the previews on the main thread.
 */
public final class CardTask implements Runnable {

    public final WidgetCard card;
    public final int kind;
    public ArrayList<ItemContact> contacts;

    public CardTask(WidgetCard card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                CardTask show = new CardTask(card, 8);
                // The list starts empty, so the update step still has a list when the query fails
                // or returns no rows.
                show.contacts = new ArrayList<>();
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
                // try-with-resources closes the cursor, and a null cursor is allowed because null
                // resources are not closed.
                try (Cursor cursor = card.getContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection,
                        null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
                    while (cursor != null && cursor.moveToNext() && show.contacts.size() < 6) {
                        // The column indices follow the projection order: 0 is the id, 1 the
                        // display name and 2 the photo URI.
                        show.contacts.add(new ItemContact(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                    }
                } catch (SecurityException e) {
                    // Without the contacts permission the previews stay empty.
                }
                // The task is posted even after a permission failure, so the update step still
                // runs, with an empty list.
                card.post(show);
                break;
            }
            default: {
                ItemHome[] homes = (ItemHome[]) card.itemHolder.homes;
                // A card whose first item has no contact widget is left as it is.
                if (homes[0].itemMyWidget.itemWidgetContact == null) break;
                ArrayList<ItemContact> list = homes[0].itemMyWidget.itemWidgetContact.arrContact;
                // The list is cleared and refilled in place, so anything holding the same list
                // sees the new contacts.
                list.clear();
                list.addAll(contacts);
                for (LifecycleItem item : (LifecycleItem[]) card.itemHolder.items) {
                    ((AppIconView) item.view).showPhoto();
                }
                break;
            }
        }
    }
}
