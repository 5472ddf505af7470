package ui.applist;

import androidx.recyclerview.widget.w_2;

import actions.WidgetPanel;
import app.blur2.BlurLayout;
import app.item.ItemInfo;

public final class AppSpanLookup extends w_2 {

    public final int type;

    public final BlurLayout source;

    public AppSpanLookup(BlurLayout source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final int c(int position) {
        switch (type) {
            case 0: {
                if (position == 0) return 4;
                else return 1;
            }
            default: {
                ItemInfo item = (ItemInfo) ((WidgetPanel) source).widgetAdapter.items.c(position);
                // Single span only for items without content outside the listed indices
                if (item.content == null && (item.index != 0 && item.index != 3 && item.index != 6 && item.index != 9 && item.index != 12)) {
                    return 1;
                }
                return 2;
            }
        }
    }
}
