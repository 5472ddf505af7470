// Stand-in for datatransport SQLiteEventStore's statics: the stored payload encoding and tryWithCursor.
package app.store;

import android.database.Cursor;

import app.data.Encoding;
import app.eventstore.StoreFunction;

public class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
