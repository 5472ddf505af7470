package app.download.ui;

/**
 * Told when a light or dark theme has been chosen.
 */
public interface ThemeSelectionListener {
    void saveAndFinish();
}
