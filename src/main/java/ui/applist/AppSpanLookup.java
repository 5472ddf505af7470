/*
 * Supplies grid span sizes. Type 0 gives position 0 four spans and every other position one. Other
 * types read the item from a WidgetPanel's adapter and choose 1 or 2.
 */
package ui.applist;

import androidx.recyclerview.widget.GridLayoutManager;

import actions.WidgetPanel;
import app.blur2.BlurLayout;
import app.model.ItemInfo;

public final class AppSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int type;

    public final BlurLayout source;

    public AppSpanLookup(BlurLayout source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (type) {
            case 0: {
                if (position == 0) return 4;
                else return 1;
            }
            default: {
                // The source must be a WidgetPanel. An item spans 2 when it has widgets or its id
                // is 0, 3, 6, 9 or 12; for example, id 4 with no widgets spans 1.
                ItemInfo item = (ItemInfo) ((WidgetPanel) source).widgetAdapter.differ.get(position);
                // Single span only for items without content outside the listed indices
                if (item.widgets == null && (item.id != 0 && item.id != 3 && item.id != 6 && item.id != 9 && item.id != 12)) {
                    return 1;
                }
                return 2;
            }
        }
    }
}
