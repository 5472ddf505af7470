/*
 * Settings screen titled hidden apps: a section filling the remaining height holds a RecyclerView,
 * and a banner sits below it. setArrAllApp builds a MultiTypeAdapter from the current app
 * settings, the given app list and this view as listener, then attaches it with a linear layout
 * manager. Each call replaces the previous adapter.
 */
package ui.hiddenapps;

import app.adapter.AdapterListener;
import app.adapter.MultiTypeAdapter;
import app.home.PrefsHelper;
import app.ui.SettingHeader;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.zenlerix.myadslibrary.ads.BannerView;

import java.util.ArrayList;

public final class HiddenAppsView extends SettingHeader implements AdapterListener {

    public final BannerView banner;
    public final RecyclerView recycler;
    public MultiTypeAdapter adapter;

    public HiddenAppsView(Context context) {
        super(context);
        setTitle(R.string.hidden_apps);

        LinearLayout section = addSection(4);
        LinearLayout.LayoutParams sectionParams = (LinearLayout.LayoutParams) section.getLayoutParams();
        // In a LinearLayout, a height of 0 with weight 1 gives the section the space left after
        // its siblings, such as the banner.
        sectionParams.height = 0; sectionParams.weight = 1; sectionParams.bottomMargin = 0;
        section.setLayoutParams(sectionParams);

        recycler = new RecyclerView(context);
        recycler.setOverScrollMode(OVER_SCROLL_NEVER);
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so it skips
        // relayout of itself.
        recycler.setHasFixedSize(true);
        section.addView(recycler, -1, -1);

        banner = new BannerView(getContext());
        addView(banner, -1, -2);
    }

    public void setArrAllApp(ArrayList<ItemAppSave> arr) {
        ItemSetting itemSetting = PrefsHelper.getAppSetting(getContext());
        adapter = new MultiTypeAdapter(itemSetting, arr, this, 0);
        recycler.setAdapter(adapter);
        // LinearLayoutManager defaults to a vertical list.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
