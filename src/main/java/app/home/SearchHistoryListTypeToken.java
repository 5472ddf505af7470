package app.home;

import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * Naming ArrayList<ItemSearchHistory> as the superclass type argument keeps it readable through
 * reflection.
 */
class SearchHistoryListTypeToken extends a_2<ArrayList<ItemSearchHistory>> {
    public SearchHistoryListTypeToken() {}
}
