/*
 * Captures ArrayList<ItemCountry> as a full generic type for Gson parsing.
 */
package app.worldclock;

import com.ralsarix.ilauncher.lite.viewother.editwidget.item.ItemCountry;

import java.util.ArrayList;

import typetoken.TypeToken;

class CountryListType extends TypeToken<ArrayList<ItemCountry>> {
}
