package app.iconpicker;

/**
 * Owner of the change-icon list adapter; the row buttons cast it back to ChangeIconLayout.
 */
public interface IconSettingListener {
}
