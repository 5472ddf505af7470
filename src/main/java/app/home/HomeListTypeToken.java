package app.home;

import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * Naming ArrayList<ItemHome> as the superclass type argument keeps it readable through reflection.
 */
class HomeListTypeToken extends a_2<ArrayList<ItemHome>> {
    public HomeListTypeToken() {}
}
