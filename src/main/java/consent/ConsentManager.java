/*
 * On a new thread, reads the id, display name and photo URI of every contact, sorted by name. The
 * list is stored in the callback's result field, and then the callback is posted to the main
 * looper.
 */
package consent;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.ralsarix.ilauncher.lite.item.ItemContact;

import java.util.ArrayList;

import app.picker.adapters.AdFallbackAction;

/**
 * Reads the device contacts on a background thread and hands the list to the callback on the main
 * thread.
 */
public abstract class ConsentManager {

    public static void requestConsent(Context context, AdFallbackAction callback) {
        // The thread keeps only the application context, not the context passed in.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<ItemContact> contacts = new ArrayList<>();
            String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI};
            Cursor cursor = appContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection,
                    null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            // A null cursor still delivers an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contacts.add(new ItemContact(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
                cursor.close();
            }
            // The list is set before posting, so the callback reads it on the main thread.
            callback.result = contacts;
            new Handler(Looper.getMainLooper()).post(callback);
        }).start();
    }
}
