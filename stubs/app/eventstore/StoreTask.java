// Stand-in for datatransport's reset of the client health metrics (kind 0): clears the dropped-event counts.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

public class StoreTask implements StoreFunction {
    public StoreTask(LocalEventStore store, int kind) {
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        return null;
    }
}
