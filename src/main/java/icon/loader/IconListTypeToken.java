package icon.loader;

import com.ralsarix.ilauncher.lite.utils.icon.item.ItemData;

import java.util.ArrayList;

import typetoken.TypeToken;

/**
 * Custom [TypeToken] for loading `List` of [ItemData] from JSON file.
 */
class IconListTypeToken extends TypeToken<ArrayList<ItemData>> {
    /**
     * The subclass keeps the ArrayList<ItemData> type argument readable at runtime, which Gson
     * needs to build the typed list.
     */
    public IconListTypeToken() {}
}
