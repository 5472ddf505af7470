// Stand-in for androidx.browser CustomTabColorSchemeParams.Builder (no colour set).
package data;

public class ColorParamsBuilder {
    public Integer toolbarColor;
    public Integer secondaryToolbarColor;
    public Integer navigationBarColor;
    public Integer navigationBarDividerColor;

    public ColorParamsBuilder(int kind) {
    }
}
