/*
 * Records the full type ArrayList<ItemSearchHistory> in this subclass's declared TypeToken
 * superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;

import java.util.ArrayList;

import typetoken.TypeToken;

class SearchHistoryListTypeToken extends TypeToken<ArrayList<ItemSearchHistory>> {
    public SearchHistoryListTypeToken() {}
}
