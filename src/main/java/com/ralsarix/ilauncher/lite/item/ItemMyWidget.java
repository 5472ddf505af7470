/*
 * Holds one widget's settings: id, type, style, animation flag, colours, fonts, background and
 * avatar image paths, plus one optional sub-object per widget kind. copyFrom copies only the
 * appearance fields, and the copy constructor adds the identity fields and deep copies of each
 * non-null sub-object. Two static helpers handle image paths. One copies images from the cache
 * directory into the custom widget directory. The other passes a replaced image path to
 * LauncherUtils.runAsync.
 */
package com.ralsarix.ilauncher.lite.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetAnalog;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetColorClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetContact;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetDayCounter;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetPhoto;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetSystem;

import app.home.LauncherUtils;

import com.google.gson.annotations.SerializedName;

public class ItemMyWidget {

    @SerializedName("idWidget")
    public int idWidget;
    @SerializedName("type")
    public int type;
    @SerializedName("style")
    public int style;
    @SerializedName("anim")
    public boolean anim;
    @SerializedName("imBg")
    public String imBg;
    @SerializedName("font")
    public String font;
    @SerializedName("font1")
    public String font1;
    @SerializedName("color1")
    public int color1;
    @SerializedName("color2")
    public int color2;
    @SerializedName("color3")
    public int color3;
    @SerializedName("colorText")
    public int colorText;
    @SerializedName("colorOther")
    public int colorOther;
    @SerializedName("ava1")
    public String ava1;
    @SerializedName("ava2")
    public String ava2;
    @SerializedName("itemWidgetAnalog")
    public ItemWidgetAnalog itemWidgetAnalog;
    @SerializedName("itemWidgetClock")
    public ItemWidgetClock itemWidgetClock;
    @SerializedName("itemWidgetColorClock")
    public ItemWidgetColorClock itemWidgetColorClock;
    @SerializedName("itemWidgetCountdown")
    public ItemWidgetCountdown itemWidgetCountdown;
    @SerializedName("itemWidgetDayCounter")
    public ItemWidgetDayCounter itemWidgetDayCounter;
    @SerializedName("itemWidgetPhoto")
    public ItemWidgetPhoto itemWidgetPhoto;
    @SerializedName("itemWidgetContact")
    public ItemWidgetContact itemWidgetContact;
    @SerializedName("itemWidgetSystem")
    public ItemWidgetSystem itemWidgetSystem;

    /**
     * Copies colours, fonts and image paths only. id, type, style, anim and the sub-objects are
     * left unchanged, and both widgets share the same image path strings.
     */
    public final void copyFrom(ItemMyWidget source) {
        this.imBg = source.imBg;
        this.color1 = source.color1;
        this.color2 = source.color2;
        this.color3 = source.color3;
        this.colorText = source.colorText;
        this.colorOther = source.colorOther;
        this.font = source.font;
        this.font1 = source.font1;
        this.ava1 = source.ava1;
        this.ava2 = source.ava2;
    }

    /**
     * Returns the input unchanged when it is null, empty or not under the cache directory (a
     * substring check). Otherwise the image is decoded and saved as a JPEG named by the current
     * millisecond, and the new path is returned. If decoding fails, the old path is kept. The
     * cached source file is left in place.
     */
    public static String copyImageIfChanged(Context context, String imagePath) {
        if (imagePath == null || imagePath.isEmpty() || imagePath.contains(LauncherUtils.getCacheDir(context)) == false) {
            return imagePath;
        }

        String newPath = LauncherUtils.getCustomWidgetDir(context) + "/" + System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return imagePath;
        }
        LauncherUtils.saveJpeg(newPath, bitmap);
        bitmap.recycle();
        return newPath;
    }

    /**
     * Does nothing without an old path. If the paths are equal, nothing happens either: "a.jpg"
     * against "a.jpg" keeps it, while "a.jpg" against "b.jpg" or an empty new path passes "a.jpg"
     * to runAsync.
     */
    public static void deleteReplacedImage(String oldPath, String newPath) {
        if (oldPath == null || oldPath.isEmpty()) {
            return;
        }

        if (newPath == null || newPath.isEmpty() || oldPath.equals(newPath) == false) {
            LauncherUtils.runAsync(oldPath);
        }
    }

    /**
     * Each non-null sub-object is rebuilt through its own copy constructor, so edits to the copy
     * do not reach the source's sub-objects.
     */
    public ItemMyWidget(ItemMyWidget other) {
        copyFrom(other);
        this.idWidget = other.idWidget;
        this.type = other.type;
        this.style = other.style;
        this.anim = other.anim;
        if (other.itemWidgetAnalog != null) {
            this.itemWidgetAnalog = new ItemWidgetAnalog(other.itemWidgetAnalog);
        }
        if (other.itemWidgetClock != null) {
            this.itemWidgetClock = new ItemWidgetClock(other.itemWidgetClock);
        }
        if (other.itemWidgetColorClock != null) {
            this.itemWidgetColorClock = new ItemWidgetColorClock(other.itemWidgetColorClock);
        }
        if (other.itemWidgetCountdown != null) {
            this.itemWidgetCountdown = new ItemWidgetCountdown(other.itemWidgetCountdown);
        }
        if (other.itemWidgetDayCounter != null) {
            this.itemWidgetDayCounter = new ItemWidgetDayCounter(other.itemWidgetDayCounter);
        }
        if (other.itemWidgetPhoto != null) {
            this.itemWidgetPhoto = new ItemWidgetPhoto(other.itemWidgetPhoto);
        }
        if (other.itemWidgetContact != null) {
            this.itemWidgetContact = new ItemWidgetContact(other.itemWidgetContact);
        }
        if (other.itemWidgetSystem != null) {
            this.itemWidgetSystem = new ItemWidgetSystem(other.itemWidgetSystem);
        }
    }

    /**
     * Leaves every field at its default: null strings and sub-objects, zero numbers, false flags.
     */
    public ItemMyWidget() {
    }

}
