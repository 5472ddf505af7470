// Stand-in for androidx.browser CustomTabColorSchemeParams.
package data;

public class ColorParams {
    public final Integer toolbarColor;
    public final Integer secondaryToolbarColor;
    public final Integer navigationBarColor;
    public final Integer navigationBarDividerColor;

    public ColorParams(Integer toolbarColor, Integer secondaryToolbarColor, Integer navigationBarColor,
                       Integer navigationBarDividerColor) {
        this.toolbarColor = toolbarColor;
        this.secondaryToolbarColor = secondaryToolbarColor;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarDividerColor = navigationBarDividerColor;
    }
}
