// Stand-in for datatransport PriorityMapping: the stored int is the Priority's ordinal.
package app.priority;

import app.data.Priority;

public final class PriorityMapping {
    public static Priority fromInt(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
