/*
 * Subclasses TypeToken with ItemHome so the generic type argument stays fixed in this class.
 */
package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemHome;

import typetoken.TypeToken;

class HomeItemSaver extends TypeToken<ItemHome> {
}
