/*
 * Launcher preferences stored through Gson, each field with an initial default. Because the class
 * has a no-argument constructor, Gson builds it through that constructor, so keys missing from
 * stored JSON keep these defaults. copyFrom moves a whole settings object into an existing
 * instance.
 */
package com.ralsarix.ilauncher.lite.item;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class ItemSetting {
    @SerializedName("pagerTransformer")
    public int pagerTransformer = 0;
    @SerializedName("themeLight")
    public boolean themeLight = true;
    @SerializedName("sizeIcon")
    public int sizeIcon = 60;
    @SerializedName("sizeText")
    public int sizeText = 44;
    /**
     * An ARGB colour int, as used by android.graphics.Color.
     */
    @SerializedName("colorText")
    public int colorText = Color.WHITE;
    @SerializedName("isShowNavigation")
    public boolean isShowNavigation = false;
    @SerializedName("isShowNotification")
    public boolean isShowNotification = false;
    @SerializedName("animApp")
    public boolean animApp = true;
    @SerializedName("stylePhone8")
    public boolean stylePhone8 = false;
    /**
     * Only stored here; its unit is set by the code that reads it.
     */
    @SerializedName("timeChangePhoto")
    public int timeChangePhoto = 5;
    @SerializedName("time24")
    public boolean time24 = true;
    @SerializedName("enaBadges")
    public boolean enaBadges = false;
    @SerializedName("isAutoTheme")
    public boolean isAutoTheme = false;

    /**
     * Copies all 13 fields one by one. A field added to the class must also be added here, or it
     * will not carry over.
     */
    public final void copyFrom(ItemSetting itemSetting){
        pagerTransformer = itemSetting.pagerTransformer;
        themeLight = itemSetting.themeLight;
        sizeIcon = itemSetting.sizeIcon;
        sizeText = itemSetting.sizeText;
        colorText = itemSetting.colorText;
        isShowNavigation = itemSetting.isShowNavigation;
        isShowNotification = itemSetting.isShowNotification;
        animApp = itemSetting.animApp;
        stylePhone8 = itemSetting.stylePhone8;
        timeChangePhoto = itemSetting.timeChangePhoto;
        time24 = itemSetting.time24;
        enaBadges = itemSetting.enaBadges;
        isAutoTheme = itemSetting.isAutoTheme;
    }

}
