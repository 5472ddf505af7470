// Stand-in for okhttp Headers.Builder: keeps the header lines it is given.
package history;

import java.util.ArrayList;

public class HistoryResultListener {
    public final ArrayList<String> lines;

    public HistoryResultListener(int capacity) {
        lines = new ArrayList<>(capacity);
    }

    public HistoryResultListener add(String line) {
        if (line.indexOf(':') == -1) {
            throw new IllegalArgumentException("Unexpected header: " + line);
        }
        // The raw line is kept here, while okhttp splits it at the colon into a name and a trimmed
        // value.
        lines.add(line);
        return this;
    }

    public HistoryResultListener newBuilder() {
        HistoryResultListener copy = new HistoryResultListener(lines.size());
        copy.lines.addAll(lines);
        return copy;
    }
}
