/*
 * Records the full type ArrayList<ItemHome> in this subclass's declared TypeToken superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import typetoken.TypeToken;

class HomeListTypeToken extends TypeToken<ArrayList<ItemHome>> {
    public HomeListTypeToken() {}
}
