/*
 * Deletes old rows from the events table when applied to an SQLiteDatabase, returning the number
 * of rows removed.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.eventstore.LocalEventStore;
import app.eventstore.StoreFunction;

/** kind 1: in the store's transaction, deletes the events older than the cutoff; answers how many. */
public final class l_2 implements StoreFunction {
    public final LocalEventStore store;
    public final long cutoff;
    public final int kind;

    public l_2(LocalEventStore store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 1:
                // The comparison is strict: with a cutoff of 1000, a row at 1000 stays and one at
                // 999 is deleted. The boxed int count is the result; other kinds return null.
                return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            default:
                return null;
        }
    }
}
