/*
 * Runs filtering against a CursorAdapter without querying: performFiltering reports the adapter's
 * current cursor and row count, and publishResults hands a different cursor back through
 * changeCursor.
 */
package app.database.adapter;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter of a CursorAdapter: results are the adapter's cursor, published back through
 * changeCursor, and a result row is shown through convertToString.
 */
public final class HistoryResultListener extends Filter {
    public final CursorAdapter client;

    public HistoryResultListener(CursorAdapter client) {
        this.client = client;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        Cursor cursor = client.cursor;
        // With no cursor the results stay empty, with null values, so publishResults does nothing.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // Skips changeCursor when the result is the cursor the adapter already holds.
        if (results.values != null && results.values != client.cursor) {
            client.changeCursor((Cursor) results.values);
        }
    }
}
