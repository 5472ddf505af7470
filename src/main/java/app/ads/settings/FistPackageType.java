/*
 * Type token for ItemFist, used by isPackageAllowed when parsing.
 */
package app.ads.settings;

import com.zenlerix.myadslibrary.item.ItemFist;

import typetoken.TypeToken;

class FistPackageType extends TypeToken<ItemFist> {
    public FistPackageType() {}
}
