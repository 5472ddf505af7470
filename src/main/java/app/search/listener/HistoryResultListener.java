package app.search.listener;

/**
 * Owner of the search history rows (the history card); a row acts on its entry through it.
 */
public interface HistoryResultListener {
}
