/*
 * Holds one home-screen page as a page number and a list of ItemHome entries, and lays them out on
 * a grid of 4 columns by 6 rows. findSlot scans candidate cells and calls tryPlace, which writes
 * locX/locY only when no other placed item overlaps. rearrangeApps clears positions around a newly
 * placed item and then runs findSlot on each cleared one. A locX of -1 marks an unplaced item;
 * tryPlace skips such items and rearrangeApps uses the marker to find them again. isFull measures
 * free space against the same 24-cell total.
 */
package com.ralsarix.ilauncher.lite.item;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.annotations.SerializedName;

public class ItemPager {
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("arrApp")
    public ArrayList<ItemHome> arrApp;

    public ItemPager(int pageNum) {
        this.pageNum = pageNum;
        arrApp = new ArrayList<>();
    }

    /**
     * A locY of -1, or any index at or past the end, appends the item. The list is then sorted
     * with a stable sort, so the insert index only decides order among items the comparator ranks
     * equal.
     */
    public final void addApp(int locY, ItemHome itemHome) {
        if(locY >=arrApp.size() || locY == -1)
            arrApp.add(itemHome);
        else
            arrApp.add(locY,itemHome);
        Collections.sort(arrApp,new app.sort.ItemComparator(7));
    }

    /**
     * Adds the item's itemAppSave to the arrCategory of the first entry with a matching category
     * (compared with ==). If no entry matches, it appends a new ItemHome built from a new
     * ItemAppSave.
     */
    public final void mergeApp(ItemHome itemHome){
        boolean b = true;

        for (ItemHome i : arrApp){
            if(i.itemAppSave.category == itemHome.itemAppSave.category){
                b = false;
                i.arrCategory.add(itemHome.itemAppSave);
                break;
            }
        }
        if(b)
            arrApp.add(new ItemHome(new ItemAppSave(itemHome.itemAppSave)));
    }

    /**
     * The tested item itself and unplaced entries (locX -1) are skipped. Grid bounds are not
     * checked here; the callers do that. The item's position changes only when the method returns
     * true.
     */
    public final boolean tryPlace(ItemHome itemTest, int px, int py) {
        boolean isCollision = false;
        for (int j = 0; j < arrApp.size(); j++) {
            if (arrApp.get(j) == itemTest) continue;
            if(arrApp.get(j).locX == -1) continue;

            if (arrApp.get(j).intersects(px, py, itemTest.spanX, itemTest.spanY)) {
                isCollision = true;
                break;
            }
        }
        if (!isCollision) {
            itemTest.locX = px;
            itemTest.locY = py;
        }
        return !isCollision;
    }

    /**
     * Example: items with areas 4, 8 and 10 leave 24 - 22 = 2 free cells, so a request for 4
     * returns true. Unplaced items are counted as well.
     */
    public final boolean isFull(int space) {
        int a = 24;
        for(ItemHome i : arrApp)
            a -= i.getArea();
        return a < space;
    }

    /**
     * New 1x1 item: every other item of area 1 loses its place. Larger new item: items with a
     * smaller area, or items it overlaps, lose their place. Cleared items are then placed again in
     * list order.
     */
    public final void rearrangeApps(ItemHome itemHome) {

        for (ItemHome i : arrApp) {
            if (i == itemHome) continue;

            // New item is 1x1: clear the position of other 1x1 items
            if (itemHome.getArea() == 1 && (i.getArea() <= itemHome.getArea())) {
                i.locX = i.locY = -1;
                continue;
            }

            // Clear the position of smaller items and of items the new one overlaps
            if (i.getArea() < itemHome.getArea() ||
                    itemHome.intersects(i.locX, i.locY, i.spanX, i.spanY)) {
                i.locX = i.locY = -1;
            }
        }

        for (ItemHome i : arrApp)
            if(i.locX == -1)
                findSlot(i);


    }
    /**
     * Scans rows top to bottom and columns left to right, and keeps the first cell where tryPlace
     * succeeds. Two-cell items that are not two columns wide start only on rows 0, 2 and 4. Items
     * of area up to 8 also start on even rows. Anything larger starts only on rows 0 or 2. If
     * nothing fits, the item keeps its old locX/locY, which is -1 when it comes from
     * rearrangeApps.
     */
    public final void findSlot(ItemHome itemTest) {

        if (itemTest.getArea() == 1) {

            // Quét toàn bộ ô 1x1
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < 4; x++) {
                    if (tryPlace(itemTest, x, y)) return;
                }
            }
            return;
        }

        // ===== 2-ô =====
        if (itemTest.getArea() == 2) {
            if(itemTest.spanX == 2) {
                for (int y = 0; y < 6; y++) {
                    for (int x = 0; x < 4; x++) {
                        if (x + itemTest.spanX > 4) continue; // không vượt biên

                        if (tryPlace(itemTest, x, y)) return;
                    }
                }
            } else {
                for (int y = 0; y < 6; y += 2) {
                    for (int x = 0; x < 4; x++) {


                        if (tryPlace(itemTest, x, y)) return;
                    }
                }
            }
            return;
        }

        // ===== <= 8-ô =====
        if (itemTest.getArea() <= 8 ) {
            for (int y = 0; y < 6; y += 2) {
                for (int x = 0; x < 4; x++) {
                    if (x + itemTest.spanX > 4) continue; // không vượt biên

                    if (tryPlace(itemTest, x, y)) return;
                }
            }
            return;
        }

        // ===== > 8-ô  =====

        for (int y = 0; y < 3; y += 2) {
            for (int x = 0; x < 4; x++) {
                if (x + itemTest.spanX > 4) continue; // không vượt biên

                if (tryPlace(itemTest, x, y)) return;
            }
        }

    }
}
