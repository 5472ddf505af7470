/*
 * Records the full type ArrayList<ItemAppSave> in this subclass's declared TypeToken superclass.
 */
package app.home;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import java.util.ArrayList;

import typetoken.TypeToken;

class AppSaveListCopyTypeToken extends TypeToken<ArrayList<ItemAppSave>> {
    public AppSaveListCopyTypeToken() {}
}
