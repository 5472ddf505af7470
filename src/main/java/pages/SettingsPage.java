package pages;

public final class SettingsPage {
    public static final int DEFAULT_VALUE = 0;
}
