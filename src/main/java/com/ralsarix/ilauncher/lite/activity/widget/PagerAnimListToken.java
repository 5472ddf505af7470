package com.ralsarix.ilauncher.lite.activity.widget;

import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;

import java.util.ArrayList;

import typeref.TypeHolder;

/**
 * Keeps ArrayList<ItemPagerAnim> in the class signature so the Gson parse gets the element type.
 */
class PagerAnimListToken extends TypeHolder<ArrayList<ItemPagerAnim>> {
}
