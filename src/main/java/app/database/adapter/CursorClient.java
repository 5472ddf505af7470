package app.database.adapter;

import android.database.Cursor;

/**
 * What the cursor filter asks of its adapter.
 */
public interface CursorClient {
    void changeCursor(Cursor cursor);

    String convertToString(Cursor cursor);
}
