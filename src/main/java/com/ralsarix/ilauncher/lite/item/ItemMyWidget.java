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

import y7.b_2;

/**
 * Widget settings. imBg, ava1 and ava2 hold image file paths.
 */
public class ItemMyWidget {

    @b_2("idWidget")
    public int idWidget;
    @b_2("type")
    public int type;
    @b_2("style")
    public int style;
    @b_2("anim")
    public boolean anim;
    @b_2("imBg")
    public String imBg;
    @b_2("font")
    public String font;
    @b_2("font1")
    public String font1;
    @b_2("color1")
    public int color1;
    @b_2("color2")
    public int color2;
    @b_2("color3")
    public int color3;
    @b_2("colorText")
    public int colorText;
    @b_2("colorOther")
    public int colorOther;
    @b_2("ava1")
    public String ava1;
    @b_2("ava2")
    public String ava2;
    @b_2("itemWidgetAnalog")
    public ItemWidgetAnalog itemWidgetAnalog;
    @b_2("itemWidgetClock")
    public ItemWidgetClock itemWidgetClock;
    @b_2("itemWidgetColorClock")
    public ItemWidgetColorClock itemWidgetColorClock;
    @b_2("itemWidgetCountdown")
    public ItemWidgetCountdown itemWidgetCountdown;
    @b_2("itemWidgetDayCounter")
    public ItemWidgetDayCounter itemWidgetDayCounter;
    @b_2("itemWidgetPhoto")
    public ItemWidgetPhoto itemWidgetPhoto;
    @b_2("itemWidgetContact")
    public ItemWidgetContact itemWidgetContact;
    @b_2("itemWidgetSystem")
    public ItemWidgetSystem itemWidgetSystem;

    /**
     * Copies only images, colors and fonts. idWidget, type, style, anim and the sub-widget objects
     * are left untouched.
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
     * Only a path containing the cache dir is re-saved, as a JPEG named by the current millis in
     * the custom widget dir. Null, empty or other paths come back unchanged, and the cache file is
     * left in place.
     */
    public static String copyImageIfChanged(Context context, String imagePath) {
        if (imagePath == null || imagePath.isEmpty() || imagePath.contains(LauncherUtils.getCacheDir(context)) == false) {
            return imagePath;
        }

        String newPath = LauncherUtils.getCustomWidgetDir(context) + "/" + System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        LauncherUtils.saveJpeg(newPath, bitmap);
        bitmap.recycle();
        return newPath;
    }

    /**
     * Does nothing for a null or empty oldPath. oldPath goes to runAsync when newPath is null,
     * empty or different; an unchanged path is left alone.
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
     * Each sub-widget present in other gets its own copy through its copy constructor; absent ones
     * stay null.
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

    public ItemMyWidget() {
    }

}
