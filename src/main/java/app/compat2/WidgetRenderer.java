/*
 * Static helpers that pass colour, theme and style lookups to Material Components, plus map sizing
 * and a null check.
 */
package app.compat2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class WidgetRenderer {
    /** Initial capacity of a hash map that holds size entries without a rehash. */
    public static int mapCapacity(int size) {
        // Small sizes just add one, so 2 gives 3.
        if (size < 3) return size + 1;
        // Otherwise the size is divided by the 0.75 load factor and one is added: 12 entries give
        // 12 / 0.75 + 1 = 17.
        if (size < (1 << 30)) return (int) (size / 0.75f + 1.0f);
        // From 2^30 up, the capacity is capped at Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    public static ColorStateList resolveColorStateList(Context context, TypedArray array, int index) {
        return MaterialResources.getColorStateList(context, array, index);
    }

    public static int resolveColorAttr(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    /** The overlay colour at the given alpha drawn over the background colour. */
    public static int blendColorAlpha(float alpha, int background, int overlay) {
        return MaterialColors.layer(background, overlay, alpha);
    }

    public static void checkNotNullReference(Object value) {
        // Throws a NullPointerException with no message, unlike the named checks in
        // LauncherChecker.
        if (value == null) throw new NullPointerException();
    }

    public static Context wrapThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
