package pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

import app.theme.ThemeItemAction;
import app.widget.settings.CustomWidgetFragment;

/**
 * The tabs of the widget editor: one CustomWidgetFragment per setting, named by its string id.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ItemHome item;
    public final ArrayList<Integer> pageTypes;
    public final ThemeItemAction holder;
    /** Raised on each refresh, so every page gets a new id and ViewPager2 builds it afresh. */
    public int generation;

    public TabPagerAdapter(FragmentManager manager, Lifecycle lifecycle, ItemHome item, ArrayList<Integer> pageTypes, ThemeItemAction holder) {
        super(manager, lifecycle);
        this.item = item;
        this.pageTypes = pageTypes;
        this.holder = holder;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CustomWidgetFragment fragment = new CustomWidgetFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_POSITION", pageTypes.get(position));
        args.putString("ARG_ITEM_HOME", new Gson().toJson(item));
        fragment.setArguments(args);
        fragment.holder = holder;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pageTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) generation * pageTypes.size() + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId / pageTypes.size() == generation;
    }

    // The option grids show the item's current choices again: new fragments built from the item.
    public final void refresh() {
        generation++;
        notifyDataSetChanged();
    }
}
