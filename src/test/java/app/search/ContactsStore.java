/*
 * Fakes the device contacts provider for Robolectric tests. add registers an instance under the
 * contacts authority and inserts each contact through the content resolver. Rows land in two
 * in-memory lists: one of people, one of phone numbers. insert tells the two apart by whether the
 * URI starts with the phone content URI and returns a URI ending in the list's new size; add reads
 * that last segment as the contact id for the phone rows. query replays the chosen list as a
 * MatrixCursor, keeping only the phone rows of one contact. Delete and update change nothing.
 */
package app.search;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device's contacts provider under Robolectric: holds the contacts a test inserts. */
public class ContactsStore extends ContentProvider {
    /**
     * Person rows hold the display name plus the "_id" that insert adds as a string, so position i
     * holds id i+1.
     */
    final ArrayList<ContentValues> people = new ArrayList<>();
    final ArrayList<ContentValues> phones = new ArrayList<>();

    /** Registers the provider and inserts the contacts, each a name and its numbers. */
    public static void add(String[]... contacts) {
        // Registration comes before the inserts so the resolver routes the contacts authority to
        // this class.
        Robolectric.setupContentProvider(ContactsStore.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String[] contact : contacts) {
            ContentValues person = new ContentValues();
            person.put(ContactsContract.Contacts.DISPLAY_NAME, contact[0]);
            // The returned URI ends in the people list's new size, which equals the "_id" insert
            // stored; for example, the second contact gets "2". That string goes on each phone
            // row, so query can match them.
            String id = resolver.insert(ContactsContract.Contacts.CONTENT_URI, person).getLastPathSegment();
            // Elements after index 0 are numbers, each stored as a mobile number; a contact given
            // only a name gets no phone rows.
            for (int i = 1; i < contact.length; i++) {
                ContentValues phone = new ContentValues();
                phone.put(Phone.CONTACT_ID, id);
                phone.put(Phone.NUMBER, contact[i]);
                phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
                resolver.insert(Phone.CONTENT_URI, phone);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only URIs under the phone content URI read phone rows; every other URI,
        // Contacts.CONTENT_URI included, reads people.
        boolean phone = uri.toString().startsWith(Phone.CONTENT_URI.toString());
        // A null projection falls back to these default columns for the chosen kind.
        String[] columns = projection != null ? projection
                : phone ? new String[]{Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE} : new String[]{"_id", "display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : phone ? phones : people) {
            // Phone queries keep only rows whose CONTACT_ID string equals args[0]; the selection
            // text itself is never read. People queries ignore both and return every person.
            if (phone && !row.getAsString(Phone.CONTACT_ID).equals(args[0])) continue;
            Object[] values = new Object[columns.length];
            // A column a row does not hold comes back null, since ContentValues.get returns null
            // for absent keys.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Returning true lets Robolectric finish setting the provider up.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        boolean phone = uri.toString().startsWith(Phone.CONTENT_URI.toString());
        // The id is a string, so a phone row's CONTACT_ID (also a string) compares equal in query.
        if (!phone) values.put("_id", String.valueOf(people.size() + 1));
        (phone ? phones : people).add(values);
        // The appended id is one-based: the first row in either list gets 1.
        return ContentUris.withAppendedId(uri, (phone ? phones : people).size());
    }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
