package app.home;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * Naming ArrayList<ItemAppSave> as the superclass type argument keeps it readable through
 * reflection.
 */
class AppSaveListCopyTypeToken extends a_2<ArrayList<ItemAppSave>> {
    public AppSaveListCopyTypeToken() {}
}
