/*
 * Captures ArrayList<ItemJsonThunder> as the type loadThunders hands to Gson.
 */
package app.weather.effect;

import com.ralsarix.ilauncher.lite.weather.anim.util.ItemJsonThunder;

import java.util.ArrayList;

class ThunderListType extends typetoken.TypeToken<ArrayList<ItemJsonThunder>> {
}
