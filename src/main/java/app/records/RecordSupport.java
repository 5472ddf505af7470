/*
 * Adds a fixed integer kind, set once at construction, to RecordAccess.
 */
package app.records;

import records.RecordAccess;

public abstract class RecordSupport extends RecordAccess {
    public final int kind;

    public RecordSupport(int kind) {
        this.kind = kind;
    }
}
