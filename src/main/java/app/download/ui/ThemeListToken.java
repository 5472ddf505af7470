/*
 * A subclass that captures the generic type ArrayList of ItemTheme, so its type field can be
 * passed to Gson when the remote theme list is parsed.
 */
package app.download.ui;

import com.ralsarix.ilauncher.lite.item.ItemTheme;

import java.util.ArrayList;

import typetoken.TypeToken;

class ThemeListToken extends TypeToken<ArrayList<ItemTheme>> {
}
