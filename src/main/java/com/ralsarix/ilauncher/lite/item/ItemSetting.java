package com.ralsarix.ilauncher.lite.item;

import android.graphics.Color;

import y7.b_2;

/**
 * Plain holder of launcher preferences; each initializer is the value on a new instance.
 */
public class ItemSetting {
    @b_2("pagerTransformer")
    public int pagerTransformer = 0;
    @b_2("themeLight")
    public boolean themeLight = true;
    @b_2("sizeIcon")
    public int sizeIcon = 60;
    @b_2("sizeText")
    public int sizeText = 44;
    @b_2("colorText")
    public int colorText = Color.WHITE;
    @b_2("isShowNavigation")
    public boolean isShowNavigation = false;
    @b_2("isShowNotification")
    public boolean isShowNotification = false;
    @b_2("animApp")
    public boolean animApp = true;
    @b_2("stylePhone8")
    public boolean stylePhone8 = false;
    @b_2("timeChangePhoto")
    public int timeChangePhoto = 5;
    @b_2("time24")
    public boolean time24 = true;
    @b_2("enaBadges")
    public boolean enaBadges = false;
    @b_2("isAutoTheme")
    public boolean isAutoTheme = false;

    /**
     * Copies all thirteen fields one by one. A new field must be added here too, or copyFrom
     * leaves it unchanged.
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
