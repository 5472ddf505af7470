package app.home.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.viewother.folder.ViewPageFolder;

import java.util.ArrayList;

import app.icon.draw.AppIconView;
import app.ui.DisplayMode;
import app.widget.holders.StyleHolder;
import folder.FolderViewHolder;

/**
 * Adapter of the home lists. Kind 0: folder pages (items are ItemPager, extra the DisplayMode);
 * kind 1: the App Library grid, a "suggestions" group of the recent apps (appItemSave) first,
 * then the category groups; kind 2: the widget styles of one item, one preview per style of its
 * type (countdown 11, analog clock 1, day counter 9, colour clock 8; index = widget type).
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final ArrayList items;
    public Object data;
    public Object listener;
    public ArrayList appItemSave;
    public Object extra;
    public ItemSetting setting;
    public static final int[] STYLES = {0, 0, 11, 1, 9, 0, 0, 0, 0, 8};

    public HomeAdapter(ItemHome home, ItemSetting setting, Object callback) {
        this.kind = 2;
        this.items = new ArrayList();
        this.items.add(home);
        this.setting = setting;
        this.listener = callback;
    }

    public HomeAdapter(ItemSetting setting, ArrayList<ItemHome> groups, ArrayList recents, Object delegate) {
        this.kind = 1;
        this.items = groups;
        this.setting = setting;
        this.appItemSave = recents;
        this.data = delegate;
    }

    public HomeAdapter(DisplayMode status, Object homeResult, ItemSetting setting, ArrayList<ItemPager> pages) {
        this.kind = 0;
        this.extra = status;
        this.data = homeResult;
        this.setting = setting;
        this.items = pages;
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size() + 1;
            default:
                int type = ((ItemHome) items.get(0)).itemMyWidget.type;
                return type < STYLES.length ? STYLES[type] : 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                ViewPageFolder page = new ViewPageFolder(parent.getContext(), null);
                page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new FolderViewHolder(this, page);
            case 2:
                ItemHome item = (ItemHome) items.get(0);
                AppIconView preview = new AppIconView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / (item.getArea() == 8 ? 2 : 3);
                preview.setLayoutParams(new RecyclerView.LayoutParams(-1, size * item.spanY / item.spanX));
                return new StyleHolder(this, preview);
            default:
                ViewApp app = new ViewApp(parent.getContext(), null);
                int width = parent.getResources().getDisplayMetrics().widthPixels;
                app.setLayoutParams(new RecyclerView.LayoutParams(-1, width * 42 / 100));
                return new AppViewHolder(this, app);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                ViewPageFolder page = ((FolderViewHolder) holder).folderView;
                page.setItemPager((ItemPager) items.get(position));
                page.setStatusView((DisplayMode) extra);
                break;
            case 2:
                ItemHome copy = new ItemHome((ItemHome) items.get(0));
                ItemMyWidget widget = copy.itemMyWidget;
                if (widget.itemWidgetAnalog != null) widget.itemWidgetAnalog.style = position;
                else if (widget.itemWidgetCountdown != null) widget.itemWidgetCountdown.style = position;
                else if (widget.itemWidgetDayCounter != null) widget.itemWidgetDayCounter.style = position;
                else if (widget.itemWidgetColorClock != null) widget.itemWidgetColorClock.style = position;
                ((StyleHolder) holder).preview.setItemSetting(setting);
                ((StyleHolder) holder).preview.setItemHome(copy);
                break;
            default:
                ViewApp app = (ViewApp) holder.itemView;
                ItemHome group;
                if (position == 0) {
                    group = new ItemHome(5, new ItemAppSave(app.getContext().getString(R.string.suggest)));
                    group.arrCategory = new ArrayList<ItemAppSave>(appItemSave);
                } else {
                    group = (ItemHome) items.get(position - 1);
                }
                app.setItemHome(group);
                app.setItemSetting(setting);
                break;
        }
    }
}
