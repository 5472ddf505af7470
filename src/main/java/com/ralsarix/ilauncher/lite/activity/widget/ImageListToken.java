/*
 * Supplies, through its type field, the ArrayList<ItemImage> type that Gson parses into in
 * loadPagerAnimations.
 */
package com.ralsarix.ilauncher.lite.activity.widget;

import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;

import java.util.ArrayList;

import typetoken.TypeToken;

class ImageListToken extends TypeToken<ArrayList<ItemImage>> {
}
