/*
 * Feeds four kinds of list, fixed in kind by the constructor used: folder pages (0), the App
 * Library group grid (1), the style previews of one widget (2) and the app list of one opened
 * group (3). Kinds 1 and 3 count one extra cell at position 0, the suggestions group or the title
 * row, so getGroup and onBindViewHolder read items at position minus one. A tap on a grid cell
 * reaches openGroup. openGroup builds one AppOverlayView on the activity the first time, gives it
 * a new kind-3 HomeAdapter over the group's apps and animates it open from the cell's size.
 */
package app.home.list;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.viewother.folder.ViewPageFolder;

import java.util.ArrayList;

import app.home.LauncherUtils;
import app.icon.draw.AppIconView;
import app.receiver.HomeActions;
import colorpicker.dialog.MultiTypeDelegate;
import ui.applist.AppOverlayView;
import ui.applist.AppSpanLookup;
import app.ui.DisplayMode;
import app.widget.holders.StyleHolder;
import folder.FolderViewHolder;

/**
 * Adapter of the home lists. Kind 0: folder pages (items are ItemPager, extra the DisplayMode);
 * kind 1: the App Library grid, a "suggestions" group of the recent apps (appItemSave) first,
 * then the category groups, each drawn as up to four of its icons and its name; a tap opens the
 * group in the AppOverlayView; kind 3: that overlay's list, the group name (data) then its apps;
 * kind 2: the widget styles of one item, one preview per style of its
 * type (countdown 11, analog clock 1, day counter 9, colour clock 8; index = widget type).
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor; every switch below branches on it.
     */
    public final int kind;
    /**
     * Holds the pages for kind 0, the category groups without the suggestions group for kind 1,
     * the apps for kind 3, and for kind 2 a one-element list holding the edited ItemHome, which is
     * why kind 2 always reads items.get(0).
     */
    public final ArrayList items;
    /**
     * The delegate for kind 1, which openGroup casts to MultiTypeDelegate; the title String for
     * kind 3, which onCreateViewHolder puts on the header row; the home result for kind 0.
     */
    public Object data;
    public Object listener;
    /**
     * For kind 1 the recent apps copied into the suggestions group. For kind 3 it is the same list
     * object as items, and onBindViewHolder reads the apps from it.
     */
    public ArrayList appItemSave;
    public Object extra;
    public ItemSetting setting;
    /**
     * A widget type whose entry is 0 gets an empty preview list. A type of 10 or more also gets
     * none, because getItemCount checks the length first.
     */
    public static final int[] STYLES = {0, 0, 11, 1, 9, 0, 0, 0, 0, 8};

    /**
     * Kind 2 wraps the single item in a new list, so items.get(0) is the edited widget for
     * counting, creating and binding.
     */
    public HomeAdapter(ItemHome home, ItemSetting setting, Object callback) {
        this.kind = 2;
        this.items = new ArrayList();
        this.items.add(home);
        this.setting = setting;
        this.listener = callback;
    }

    /**
     * Kind 1 keeps the groups list itself as items, not a copy, so the grid shows groups.size() +
     * 1 cells.
     */
    public HomeAdapter(ItemSetting setting, ArrayList<ItemHome> groups, ArrayList recents, Object delegate) {
        this.kind = 1;
        this.items = groups;
        this.setting = setting;
        this.appItemSave = recents;
        this.data = delegate;
    }

    /**
     * Kind 3 stores the same apps list in both items and appItemSave, and stores the title in data
     * for the header row.
     */
    public HomeAdapter(ItemSetting setting, String title, ArrayList apps, OnAppSelectListener listener) {
        this.kind = 3;
        this.items = apps;
        this.appItemSave = apps;
        this.setting = setting;
        this.data = title;
        this.listener = listener;
    }

    /**
     * Kind 0 shows one ViewPageFolder per ItemPager and hands each one the DisplayMode kept in
     * extra.
     */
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
            case 3:
                // The extra cell is the suggestions group in the grid and the title row in the
                // group list; six category groups give seven cells.
                return items.size() + 1;
            default:
                int type = ((ItemHome) items.get(0)).itemMyWidget.type;
                return type < STYLES.length ? STYLES[type] : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the group list separates its title (type 1) from its app rows. Every other kind,
        // including the grid's suggestions cell, uses type 0.
        return kind == 3 && position == 0 ? 1 : 0;
    }

    /**
     * Position 0 builds a new group on each call, with a category of -2 and its own list copied
     * from appItemSave. Position n returns items.get(n - 1), so position 3 gives the third
     * category group.
     */
    public final ItemHome getGroup(int position) {
        if (position > 0) return (ItemHome) items.get(position - 1);
        ItemHome group = new ItemHome(5, new ItemAppSave(-2));
        group.arrCategory = new ArrayList<ItemAppSave>(appItemSave);
        return group;
    }

    public final void openGroup(View cell, int position) {
        ItemHome group = getGroup(position);
        // The chain of casts assumes a kind-1 adapter whose delegate target is a ViewPagerLibrary
        // holding a HomeActions.
        MainActivity activity = ((HomeActions) ((ViewPagerLibrary) ((MultiTypeDelegate) data).target).homeResult).activity;
        // The overlay is created once and kept on the activity, with a 4-column grid whose spans
        // come from AppSpanLookup. Later taps reuse it.
        if (activity.auxHelper == null) {
            activity.auxHelper = new AppOverlayView(activity);
            activity.auxHelper.homeResult = activity.homeResultListener;
            activity.auxHelper.wallpaperLoader = activity.animationHelper;
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            manager.setSpanSizeLookup(new AppSpanLookup(activity.auxHelper, 0));
            activity.auxHelper.recyclerView.setLayoutManager(manager);
        }
        AppOverlayView overlay = activity.auxHelper;
        // While the overlay is still attached, a second tap returns here. Adding a view that
        // already has a parent would throw.
        if (activity.rootLayout.indexOfChild(overlay) != -1) return;
        overlay.itemSetting = setting;
        overlay.items = group.arrCategory;
        // The overlay's list gets its own kind-3 adapter, which shows the category name as its
        // title and uses the overlay as its OnAppSelectListener.
        overlay.listener = new HomeAdapter(setting, LauncherUtils.getCategoryName(group.itemAppSave.category, activity), overlay.items, overlay);
        overlay.recyclerView.setAdapter(overlay.listener);
        activity.overlayViews.add(overlay);
        // Inserting at addWidgetButton's index places the overlay just below that button in
        // drawing order. If the button is not a child, the index is -1 and the overlay goes on
        // top.
        activity.rootLayout.addView(overlay, activity.rootLayout.indexOfChild(activity.addWidgetButton), new RelativeLayout.LayoutParams(-1, -1));
        overlay.show();
        // The list grows from the size of the tapped group to the overlay's 92% of the width.
        overlay.scaleFactor = cell.getResources().getDisplayMetrics().widthPixels * 0.92f / cell.getWidth();
        overlay.setAlpha(0);
        overlay.animate().alpha(1).setDuration(260).start();
        // The list starts at the inverse of scaleFactor. A 1080 px screen and a 270 px cell give
        // 1080 × 0.92 / 270 ≈ 3.68, so the list starts near 0.27 scale and grows to 1 over 260 ms
        // while the overlay fades in.
        overlay.recyclerView.setScaleX(1 / overlay.scaleFactor);
        overlay.recyclerView.setScaleY(1 / overlay.scaleFactor);
        overlay.recyclerView.animate().scaleX(1).scaleY(1).setDuration(260).start();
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
                // A preview spans the width and is half the screen tall for area 8, a third
                // otherwise, then scaled by spanY / spanX. On a 1080 px screen a 4 × 2 widget of
                // another area gets 360 × 2 / 4 = 180 px.
                int size = parent.getResources().getDisplayMetrics().widthPixels / (item.getArea() == 8 ? 2 : 3);
                preview.setLayoutParams(new RecyclerView.LayoutParams(-1, size * item.spanY / item.spanX));
                return new StyleHolder(this, preview);
            case 3:
                // Header row of a group list; its text is set here once and never rebound.
                if (viewType == 1) {
                    MyText title = new MyText(parent.getContext());
                    title.applyResponsiveStyle(6.5f, 600);
                    title.setTextColor(Color.WHITE);
                    title.setText((String) data);
                    return new AppViewHolder(this, title);
                }
                ViewApp app = new ViewApp(parent.getContext());
                app.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                app.setItemSetting(setting);
                AppViewHolder appHolder = new AppViewHolder(this, app);
                app.setListener(new com.applovin.impl.a.a.c_2(appHolder, 19));
                return appHolder;
            default:
                // A rounded box of 2 x 2 icons with the group name under it.
                int width = parent.getResources().getDisplayMetrics().widthPixels;
                // Sizes follow the screen width. On a 1080 px screen an icon is 151 px and a gap
                // 10 px. The box's outer side is 2 icons plus 8 gaps (4 of padding, 4 of margin),
                // 382 px, which is the value passed to createRoundedDrawable.
                int icon = width * 14 / 100, gap = width / 100;
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setLayoutParams(new RecyclerView.LayoutParams(-1, width * 42 / 100));
                GridLayout box = new GridLayout(parent.getContext());
                box.setColumnCount(2);
                box.setPadding(gap * 2, gap * 2, gap * 2, gap * 2);
                box.setBackground(LauncherUtils.createRoundedDrawable(icon * 2 + gap * 8, Color.parseColor(setting.themeLight ? "#60ffffff" : "#60222222")));
                // Four icon slots are always created; binding hides the ones a small group does
                // not fill.
                for (int i = 0; i < 4; i++) {
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = params.height = icon;
                    params.setMargins(gap, gap, gap, gap);
                    box.addView(new AppIconView(parent.getContext()), params);
                }
                cell.addView(box);
                MyText name = new MyText(parent.getContext());
                name.applyResponsiveStyle(3.5f, 500);
                name.setTextColor(setting.colorText);
                name.setSingleLine();
                cell.addView(name);
                AppViewHolder holder = new AppViewHolder(this, cell);
                // The holder receives the cell's tap.
                cell.setOnClickListener(holder);
                return holder;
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
                // Each preview binds its own new ItemHome built from the edited item, and position
                // n becomes its style, so cell n previews style n.
                ItemHome copy = new ItemHome((ItemHome) items.get(0));
                ItemMyWidget widget = copy.itemMyWidget;
                // Only the first non-null sub-widget gets the style, checked in this order:
                // analog, countdown, day counter, colour clock.
                if (widget.itemWidgetAnalog != null) widget.itemWidgetAnalog.style = position;
                else if (widget.itemWidgetCountdown != null) widget.itemWidgetCountdown.style = position;
                else if (widget.itemWidgetDayCounter != null) widget.itemWidgetDayCounter.style = position;
                else if (widget.itemWidgetColorClock != null) widget.itemWidgetColorClock.style = position;
                ((StyleHolder) holder).preview.setItemSetting(setting);
                ((StyleHolder) holder).preview.setItemHome(copy);
                break;
            case 3:
                // Position 0 is the title and needs no binding. Position n wraps appItemSave.get(n
                // - 1) in a new ItemHome of type 1.
                if (position > 0) ((ViewApp) holder.itemView).setItemHome(new ItemHome(1, (ItemAppSave) appItemSave.get(position - 1)));
                break;
            default:
                ViewGroup cell = (ViewGroup) holder.itemView;
                ViewGroup box = (ViewGroup) cell.getChildAt(0);
                ItemHome group = getGroup(position);
                for (int i = 0; i < 4; i++) {
                    // A group with two apps shows slots 0 and 1 and hides slots 2 and 3. INVISIBLE
                    // rather than GONE keeps the 2 × 2 box the same size for every group.
                    box.getChildAt(i).setVisibility(i < group.arrCategory.size() ? View.VISIBLE : View.INVISIBLE);
                    if (i < group.arrCategory.size()) ((AppIconView) box.getChildAt(i)).setItemAppSave(group.arrCategory.get(i));
                }
                ((TextView) cell.getChildAt(1)).setText(LauncherUtils.getCategoryName(group.itemAppSave.category, cell.getContext()));
                break;
        }
    }
}
