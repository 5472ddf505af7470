package app.worldclock;

/**
 * The city list that a row's drag handle reports to.
 */
public interface HistoryResultListener {
}
