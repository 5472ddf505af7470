/*
 * Records the full type ArrayList<ItemPager> in this subclass's declared TypeToken superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.item.ItemPager;

import java.util.ArrayList;

import typetoken.TypeToken;

class PagerListTypeToken extends TypeToken<ArrayList<ItemPager>> {
    public PagerListTypeToken() {}
}
