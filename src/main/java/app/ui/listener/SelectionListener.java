package app.ui.listener;

/**
 * Owner of the change-label list adapter; the row holders cast it back to AppSelectDialog.
 */
public interface SelectionListener {
}
