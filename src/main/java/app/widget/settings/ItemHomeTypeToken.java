/*
 * Captures the full ItemHome type so Gson can deserialize the fragment's JSON argument.
 */
package app.widget.settings;

import com.ralsarix.ilauncher.lite.item.ItemHome;
import typetoken.TypeToken;

class ItemHomeTypeToken extends TypeToken<ItemHome> {}
