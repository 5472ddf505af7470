/*
 * Holds the saved form of one launcher app entry, with fields named for Gson, and turns an
 * ItemApplication into that form. The icon is rendered into a JPEG file and only its path is kept.
 * The static lastIconTime is shared by all instances and hands out distinct file names for the
 * constructors that save icons and for updateIcon. Copies and component keys let saved entries be
 * matched against each other and against live ItemApplication objects.
 */
package com.ralsarix.ilauncher.lite.item;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralsarix.ilauncher.lite.MainActivity;

import java.io.File;

import app.home.LauncherUtils;

import com.google.gson.annotations.SerializedName;

public class ItemAppSave {
    @SerializedName("pkg")
    public String pkg;
    @SerializedName("system")
    public boolean system;
    @SerializedName("label")
    public String label;
    @SerializedName("category")
    public int category;
    @SerializedName("className")
    public String className;
    @SerializedName("pathIcon")
    public String pathIcon;
    @SerializedName("iconAnim")
    public int iconAnim;
    @SerializedName("isDefault")
    public boolean isDefault;
    @SerializedName("numOpen")
    public int numOpen;

    /**
     * Last millisecond value used as an icon file name, guarded by the synchronized newIconPath.
     */
    private static long lastIconTime;

    private static synchronized String newIconPath(Context context) {
        // Taking the larger of the clock and last+1 keeps names distinct even inside one
        // millisecond: two calls at time 1000 give 1000 then 1001.
        lastIconTime = Math.max(System.currentTimeMillis(), lastIconTime + 1);
        return LauncherUtils.getIconAppDir(context) + "/" + lastIconTime + ".jpg";
    }


    public ItemAppSave(ItemAppSave itemAppSave) {
        copyFrom(itemAppSave);
    }

    /**
     * Renders and saves the icon before the other fields are filled. The bitmap is recycled
     * afterwards, so itemApplication.icon cannot be drawn again until drawIcon runs anew.
     */
    public ItemAppSave(Context context, ItemApplication itemApplication) {
        pkg = itemApplication.getPkg();
        label = itemApplication.getLabel();
        className = itemApplication.getClassName();
        // The file name is a time in milliseconds, unique per call, so every call writes a new file
        // instead of overwriting an existing one.
        pathIcon = newIconPath(context);
        itemApplication.drawIcon(context);
        LauncherUtils.saveJpeg(pathIcon, itemApplication.icon);
        itemApplication.icon.recycle();
        category = itemApplication.getCategory();
        system = itemApplication.isSystem();
        iconAnim = itemApplication.getIconAnim();
        // A resource id of 0 means the icon came from the app's own drawable rather than a bundled
        // image.
        isDefault = itemApplication.getImage() == 0;
    }

    /**
     * Builds the fixed weather entry from a bundled drawable. Category, iconAnim, system and
     * isDefault keep their default values.
     */
    public ItemAppSave(Context context, int drawable) {
        label = "Weather";
        pkg = "com.ralsarix.ilauncher.lite.weather";
        className = "";
        pathIcon = newIconPath(context);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        LauncherUtils.saveJpeg(pathIcon, bitmap);
    }

    /**
     * Copies every persisted field. The icon path is shared, so both objects then point at the
     * same file.
     */
    public final void copyFrom(ItemAppSave itemAppSave) {
        pkg = itemAppSave.pkg;
        label = itemAppSave.label;
        className = itemAppSave.className;
        pathIcon = itemAppSave.pathIcon;
        category = itemAppSave.category;
        system = itemAppSave.system;
        iconAnim = itemAppSave.iconAnim;
        isDefault = itemAppSave.isDefault;
        numOpen = itemAppSave.numOpen;
    }

    public final boolean isSameComponent(ItemAppSave itemAppSave) {
        return this.getComponentKey().equals(itemAppSave.getComponentKey());
    }

    public final boolean matchesApplication(ItemApplication itemApplication) {
        return this.getComponentKey().equals(itemApplication.getComponentKey());
    }

    /**
     * Falls back to the raw key when a field is null. ComponentName.toString wraps its text as
     * "ComponentInfo{pkg/cls}", so a raw key never equals a full key.
     */
    public final String getComponentKey() {
        if (this.pkg != null && this.className != null) {
            return new ComponentName(this.pkg, this.className).toString();
        }
        return this.getRawKey();
    }

    /**
     * Plain concatenation; a null field appears as the text "null".
     */
    public final String getRawKey() {
        return this.pkg + this.className;
    }

    /**
     * Deletes the old icon file first, then saves a fresh render under a new name. Unlike the
     * constructor, it does not recycle the bitmap.
     */
    public final void updateIcon(MainActivity mainActivity, ItemApplication itemApplication) {
        if (this.pathIcon != null && !this.pathIcon.isEmpty()) {
            File oldIcon = new File(this.pathIcon);
            if (oldIcon.exists()) {
                oldIcon.delete();
            }
        }
        this.pathIcon = newIconPath(mainActivity);
        itemApplication.drawIcon(mainActivity);
        LauncherUtils.saveJpeg(this.pathIcon, itemApplication.icon);
    }

    /**
     * Label-only entry; every other field keeps its default.
     */
    public ItemAppSave(String label) {
        this.label = label;
    }

    /**
     * Category-only entry; every other field keeps its default.
     */
    public ItemAppSave(int category) {
        this.category = category;
    }
}
