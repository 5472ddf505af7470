package app.worldclock;

import com.ralsarix.ilauncher.lite.viewother.editwidget.item.ItemCountry;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * loadCountries reads field b as the Gson target type, so the asset parses as
 * ArrayList<ItemCountry>.
 */
class CountryListType extends a_2<ArrayList<ItemCountry>> {
}
