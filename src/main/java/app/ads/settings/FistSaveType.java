package app.ads.settings;

import com.zenlerix.myadslibrary.item.ItemFist;

import typetoken.a_2;

/**
 * Concrete subclass so the ItemFist type argument survives erasure in its generic superclass.
 */
class FistSaveType extends a_2<ItemFist> {
    public FistSaveType() {}
}
