package app.receiver;

import com.ralsarix.ilauncher.lite.item.ItemHome;

import typetoken.a_2;

/**
 * Typed with ItemHome and declares no members of its own.
 */
class HomeItemLoader extends a_2<ItemHome> {
}
