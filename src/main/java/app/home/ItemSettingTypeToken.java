package app.home;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import typetoken.a_2;

/**
 * Naming ItemSetting as the superclass type argument keeps it readable through reflection.
 */
class ItemSettingTypeToken extends a_2<ItemSetting> {
    public ItemSettingTypeToken() {}
}
