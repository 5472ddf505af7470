package ui.theme;

/**
 * Owner of the library list adapter; the row holders cast it back to AppLibraryView.
 */
public interface AppListener {
}
