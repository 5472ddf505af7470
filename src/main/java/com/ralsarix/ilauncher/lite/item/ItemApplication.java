/*
 * Describes one launchable app: label, package, activity class, category, a bundled image id, the
 * app's Drawable and a system flag. drawIcon paints a square bitmap one sixth of the screen width
 * into the public icon field. ItemAppSave reads that field and saves it to disk. The animation
 * kind is fixed at construction from the package name.
 */
package com.ralsarix.ilauncher.lite.item;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class ItemApplication {
    /**
     * Filled only by drawIcon; null until it has been called.
     */
    public Bitmap icon;
    @SerializedName("pkg")
    private final String pkg;
    @SerializedName("label")
    private final String label;
    public final Drawable drawable;
    @SerializedName("iconAnim")
    private final int iconAnim;
    @SerializedName("category")
    private final int category;
    @SerializedName("className")
    private final String className;
    @SerializedName("system")
    private final boolean system;
    @SerializedName("system")
    private final int image;

    public ItemApplication(String label, String packageName, String className, int category, int image, Drawable drawable, boolean system) {
        this.label = label;
        this.className = className;
        this.pkg = packageName;
        this.system = system;
        this.category = category;
        this.image = image;
        // Substring tests apply only to system apps: "clock" gives 1, "calendar" gives 2, anything
        // else 0. Clock is checked first, so a package containing both words gets 1.
        if (system && packageName.contains("clock")) {
            iconAnim = 1;
        } else if (system && packageName.contains("calendar")) {
            iconAnim = 2;
        } else {
            iconAnim = 0;
        }
        this.drawable = drawable;
    }

    public final int getCategory() {
        return this.category;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getComponentKey() {
        return new ComponentName(this.pkg, this.className).toString();
    }

    public final int getIconAnim() {
        return this.iconAnim;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPkg() {
        return this.pkg;
    }

    public final boolean isSystem() {
        return this.system;
    }

    /**
     * A 1080‑pixel‑wide screen gives a 180×180 bitmap.
     */
    public final void drawIcon(Context context) {
        int scrW = context.getResources().getDisplayMetrics().widthPixels / 6;
        icon = Bitmap.createBitmap(scrW, scrW, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // Filling with white first means transparent areas come out white.
        canvas.drawColor(Color.WHITE);
        // A bundled image id takes priority over the app drawable. If that resource resolves to
        // null, the bitmap stays plain white.
        if (image != 0) {
            Drawable drawable = context.getDrawable(image);
            if (drawable != null) {
                drawable.setBounds(new Rect(0, 0, scrW, scrW));
                drawable.draw(canvas);
            }
        } else {
            int iconSize = scrW;

            if (Build.VERSION.SDK_INT >= 26 && drawable instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable adaptiveIcon = (AdaptiveIconDrawable) drawable;
                // With a 180 px icon the background is stretched 36 px past each edge, so its
                // outer band is cropped.
                int swing = (int) (0.20f * iconSize);
                if (adaptiveIcon.getBackground() != null) {
                    adaptiveIcon.getBackground().setBounds(new Rect(-swing, -swing, swing + iconSize, swing + iconSize));
                    adaptiveIcon.getBackground().draw(canvas);
                }
                // The foreground layer is stretched 45 px past each side at 180 px, which crops
                // even more of its edge than the background.
                int fgInset = (int) (0.25f * iconSize);
                if (adaptiveIcon.getForeground() != null) {
                    adaptiveIcon.getForeground().setBounds(new Rect(-fgInset, -fgInset, iconSize + fgInset, iconSize + fgInset));
                    adaptiveIcon.getForeground().draw(canvas);
                }
            } else {
                drawable.setBounds(new Rect(0, 0, iconSize, iconSize));
                drawable.draw(canvas);
            }
        }
    }

    public final String getRawKey() {
        return this.pkg + this.className;
    }
}
