package app.search.listener;

/**
 * Result side of the number chooser; ActionRunnable reads the search overlay from it once the
 * chooser has closed.
 */
public interface PhoneResultListener {
}
