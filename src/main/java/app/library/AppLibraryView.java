/*
 * Settings-style page that shows the app list in a vertical RecyclerView, inside a section
 * stretched to fill the remaining height, with a banner view added after it. Data arrives only
 * through setAllApp(); until then the RecyclerView has no adapter and no layout manager.
 */
package app.library;

import app.ui.SettingHeader;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.ClickAction;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.zenlerix.myadslibrary.ads.BannerView;

import app.adapter.MultiTypeAdapter;

import java.util.ArrayList;

import app.home.PrefsHelper;

import ui.theme.AppListener;

public final class AppLibraryView extends SettingHeader implements AppListener {
    public MultiTypeAdapter adapter;
    public final BannerView bannerView;
    public final RecyclerView recyclerView;

    public AppLibraryView(Context context) {
        super(context);
        setOnClickListener(new ClickAction(1));
        setTitle(R.string.app_library);
        // The section returned by addSection(4) gets height 0 and weight 1, so it takes whatever
        // height is left over, while the banner keeps its wrap-content size.
        LinearLayout root = addSection(4);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        layoutParams.bottomMargin = 0;
        layoutParams.height = 0;
        layoutParams.weight = 1.0f;
        root.setLayoutParams(layoutParams);
        this.recyclerView = new RecyclerView(context);
        root.addView(this.recyclerView, -1, -1);
        this.bannerView = new BannerView(getContext());
        // -2 is WRAP_CONTENT height; the banner is added after the section, so it follows the
        // list.
        addView(this.bannerView, -1, -2);
    }

    /**
     * Each call builds a new adapter from the current app settings and the given list, replacing
     * any earlier adapter; this view is passed in as the AppListener, with 3 as the last argument.
     */
    public void setAllApp(ArrayList<ItemAppSave> allApp) {
        ItemSetting itemSetting = PrefsHelper.getAppSetting(getContext());
        this.adapter = new MultiTypeAdapter(itemSetting, allApp, this, 3);
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, and false means the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }
}
