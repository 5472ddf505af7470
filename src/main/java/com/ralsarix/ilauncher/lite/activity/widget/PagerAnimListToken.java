/*
 * Supplies, through its type field, the ArrayList<ItemPagerAnim> type that Gson parses into in
 * loadAnimations.
 */
package com.ralsarix.ilauncher.lite.activity.widget;

import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;

import java.util.ArrayList;

import typetoken.TypeToken;

class PagerAnimListToken extends TypeToken<ArrayList<ItemPagerAnim>> {
}
