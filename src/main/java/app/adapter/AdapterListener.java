package app.adapter;

/**
 * Owner of a hidden-apps list adapter; the row holders cast it back to HiddenAppsView.
 */
public interface AdapterListener {
}
