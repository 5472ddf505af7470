package app.ui.listener;

/**
 * Click target set on an app row; the row click casts it back to ActionDispatcher.
 */
public interface AppSelectListener {
}
