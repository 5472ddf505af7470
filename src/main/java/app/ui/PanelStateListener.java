package app.ui;

/**
 * The type under which a touch scroll view holds its panel's listener.
 */
public interface PanelStateListener {
}
