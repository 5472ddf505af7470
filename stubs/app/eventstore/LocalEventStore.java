// Stand-in for datatransport SQLiteEventStore: clock, config and database, and transactions over it.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.store.EventStore;

public class LocalEventStore extends EventStore implements CleanableStore, MetricsSource {
    public Object clock;
    public final Config config = new Config();
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        // There is no retry on a locked database here, unlike SQLiteEventStore, which retries
        // starting the transaction.
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static class Config {
        public long maxEventAge = 604800000L;
    }
}
