package app.sort;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.Comparator;

/**
 * Sort orders: kinds 5 and 6 put apps (ItemAppSave) in label order, kind 7 puts the items of a
 * home page in reading order of their cells (unplaced items, at -1, first).
 */
public final class ItemComparator implements Comparator {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 7: {
                ItemHome h1 = (ItemHome) o1;
                ItemHome h2 = (ItemHome) o2;
                return Integer.compare(h1.locY * 4 + h1.locX, h2.locY * 4 + h2.locX);
            }
            default:
                return ((ItemAppSave) o1).label.compareTo(((ItemAppSave) o2).label);
        }
    }
}
