// Stand-in for the value a Firebase task continuation completes with.
package app.storage;

public class StoredValue {
}
