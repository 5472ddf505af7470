// Stand-in for datatransport EventStore's cleanup side (CleanableStore role of SQLiteEventStore).
package app.eventstore;

public interface CleanableStore {
}
