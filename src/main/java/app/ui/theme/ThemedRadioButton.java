/*
 * A radio button that tints its button either from a styled tint attribute or from colours
 * computed from the current theme. The constructor applies an explicit tint if one is given and
 * stores whether theme colours are wanted. On attach, theme colours are applied only if no tint is
 * set yet. The computed list is built once and cached in materialTintList.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.applovin.sdk.R;
import com.google.android.gms.internal.measurement.m4_2;

import app.compat2.WidgetRenderer;


public final class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Four state rows, matched by position to the four colours built in
     * getMaterialThemeColorsTintList; a ColorStateList uses the first row that the view's current
     * state matches.
     */
    public static final int[][] STATE_COLORS = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before the superclass receives it, so getContext below returns
        // the wrapped context and style lookup uses it.
        super(WidgetRenderer.wrapThemedContext(context, attrs, R.attr.radioButtonStyle,
                com.ralsarix.ilauncher.lite.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        int[] styleable = com.ralsarix.ilauncher.lite.R.styleable.MaterialRadioButton;
        int defaultStyle = com.ralsarix.ilauncher.lite.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TypedArray array = m4_2.u(context2, attrs, styleable, R.attr.radioButtonStyle, defaultStyle);
        if (array.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, WidgetRenderer.resolveColorStateList(context2, array, 0));
        }
        useMaterialThemeColors = array.getBoolean(1, false);
        // The TypedArray must be recycled once it has been read; index 0 holds the tint and index
        // 1 the theme-colours flag.
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] colors = new int[4];
            int colorControlActivated = WidgetRenderer.resolveColorAttr(R.attr.colorControlActivated, this);
            int colorOnSurface = WidgetRenderer.resolveColorAttr(com.ralsarix.ilauncher.lite.R.attr.colorOnSurface, this);
            int colorSurface = WidgetRenderer.resolveColorAttr(com.ralsarix.ilauncher.lite.R.attr.colorSurface, this);
            // In row order: the activated colour at alpha 1.0, the on-surface colour at 0.54, then
            // the on-surface colour at 0.38 for the last two rows, each passed together with the
            // surface colour.
            colors[0] = WidgetRenderer.blendColorAlpha(1.0F, colorSurface, colorControlActivated);
            colors[1] = WidgetRenderer.blendColorAlpha(0.54F, colorSurface, colorOnSurface);
            colors[2] = WidgetRenderer.blendColorAlpha(0.38F, colorSurface, colorOnSurface);
            colors[3] = WidgetRenderer.blendColorAlpha(0.38F, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(STATE_COLORS, colors);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors)
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        else
            CompoundButtonCompat.setButtonTintList(this, null);
    }
}
