package app.home;

import com.ralsarix.ilauncher.lite.item.ItemPager;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * Naming ArrayList<ItemPager> as the superclass type argument keeps it readable through
 * reflection.
 */
class PagerListTypeToken extends a_2<ArrayList<ItemPager>> {
    public PagerListTypeToken() {}
}
