// Stand-in for datatransport SQLiteEventStore.Function.
package app.eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
