package settings.theme;

/**
 * The activity hosting the layout settings; ChangeIconLayout casts it back to ActivityChangeLayout.
 */
public interface LayoutCallback {
}
