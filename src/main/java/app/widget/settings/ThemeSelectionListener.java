package app.widget.settings;

/**
 * Result target of WidgetConfigView: the NavigateTask that opens the image picker for a widget
 * picture.
 */
public interface ThemeSelectionListener {
}
