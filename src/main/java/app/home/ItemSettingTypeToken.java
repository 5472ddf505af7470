/*
 * Records the type ItemSetting in this subclass's declared TypeToken superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import typetoken.TypeToken;

class ItemSettingTypeToken extends TypeToken<ItemSetting> {
    public ItemSettingTypeToken() {}
}
