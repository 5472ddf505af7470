package com.applovin.exoplayer2.a;

import android.database.Cursor;

import java.util.HashMap;

import app.eventstore.LocalEventStore;
import app.eventstore.StoreFunction;
import app.metrics.ClientMetrics;
import app.support.SimpleDispatcher;

/**
 * kind 7: reads the rows (log source, reason, dropped count) of the dropped-event table, adding
 * up the dropped events per log source in the map, and answers the client metrics.
 */
public final class v_2 implements StoreFunction {
    public final LocalEventStore store;
    public final HashMap map;
    public final SimpleDispatcher dispatcher;
    public final int kind;

    public v_2(LocalEventStore store, HashMap map, SimpleDispatcher dispatcher, int kind) {
        this.store = store;
        this.map = map;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 7:
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String source = cursor.getString(0);
                    Long before = (Long) map.get(source);
                    map.put(source, (before == null ? 0L : before) + cursor.getLong(2));
                }
                return new ClientMetrics();
            default:
                return null;
        }
    }
}
