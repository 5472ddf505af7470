package switcher;

/**
 * The screen that owns a settings row with a switch.
 */
public interface OnSettingListener {
}
