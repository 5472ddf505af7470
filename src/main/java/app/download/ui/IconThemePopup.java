/*
 * Builds an overlay inside the given container that lists icon themes in a ViewPager2 with
 * matching tabs, plus gallery and cancel buttons. The theme list starts with a null placeholder.
 * loadThemes gathers local theme folders and a remote JSON list on a background thread and posts
 * them into that list on the handler's thread. A selected index goes to the listener's
 * applyIconAnim, and hide fades the overlay out.
 */
package app.download.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.theme.ThemeItemAction;
import app.dispatch.CallbackDispatcher;
import app.home.LauncherUtils;
import app.iconpicker.IconAdapter;
import app.iconpicker.IndexSelectListener;
import com.applovin.exoplayer2.l.a0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemTheme;
import dialog.LoadingDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import tabs.TabSelectedListener;
import app.task.DelayedRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class IconThemePopup implements IndexSelectListener {
    public final Activity activity;
    public final RelativeLayout container;
    /**
     * Must be a ChangeIconLayout, since onIndexSelected and ChooseImageClick cast it to one; the
     * constructor does not set it.
     */
    public ThemeSelectionListener listener;
    public final View rootView;
    public final LoadingDialog loader;
    public final IconAdapter pagerAdapter;
    /**
     * This same list object is passed to IconAdapter, and loadThemes appends to it through the
     * handler.
     */
    public ArrayList themes;
    public ItemTheme selectedTheme;


    public IconThemePopup(Activity activity, RelativeLayout container) {
        this.container = container;
        this.activity = activity;
        // themes is always null inside the constructor, so loading always starts. The null at
        // index 0 is the placeholder for the local list.
        if (themes == null) {
            themes = new ArrayList();
            themes.add(null);
            // A Handler built without a looper uses the looper of the thread creating the popup,
            // and it exists before the loader thread starts.
            Handler handler = new Handler(new a0_2(this, 1));
            new Thread(new com.ironsource.mediationsdk.testSuite.e.c_2(this, 1, handler)).start();
        }
        loader = new LoadingDialog(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_show_icon, null);
        // The overlay starts fully transparent.
        rootView.setAlpha(0f);
        container.addView(rootView, -1, -1);
        // Giving the backdrop a click listener makes it clickable, so taps on it are consumed
        // instead of reaching views under the overlay.
        rootView.setOnClickListener(new ClickAction(0));
        // Alpha 0x20 is about 12.5% black, which lightly dims what lies behind.
        rootView.setBackgroundColor(Color.parseColor("#20000000"));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The corner radius is a tenth of the screen width, which is 108 pixels at 1080.
        rootView.findViewById(R.id.v_all).setBackground(LauncherUtils.createRoundedDrawable((int) (dm.widthPixels / 10f), Color.parseColor("#f9f9f9")));
        rootView.findViewById(R.id.tv_gallery).setOnClickListener(new ChooseImageClick(this, 0));
        // Code 1 only hides the popup.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new ChooseImageClick(this, 1));


        ViewPager2 viewPager = rootView.findViewById(R.id.vp_show);

        pagerAdapter = new IconAdapter(themes, new ThemeItemAction(this, 22));
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));
        new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this, 20, container)).attach();
    }
    /**
     * The index is passed on unchanged: applyIconAnim treats 1 and 2 as animation codes and any
     * other value as a drawable resource id.
     */
    @Override
    public final void onIndexSelected(int index) {
        ((ChangeIconLayout) listener).applyIconAnim(index);
    }
    /**
     * Runs on a background thread. Local theme folders are added first, then remote entries whose
     * name is not already listed. They are gathered apart and handed to the shown list on the
     * handler's thread, which the pager reads.
     */
    public static void loadThemes(IconThemePopup popup, Handler handler) {
        ArrayList themes = new ArrayList();
        String iconDir = LauncherUtils.getThemeIconDir(popup.container.getContext());
        // listFiles returns null when the folder is missing or cannot be read, which skips the
        // local themes.
        File[] files = new File(iconDir).listFiles();
        if (files != null) {
            for (File e : files) {
                // Only subfolders count. Each becomes a theme named after the folder, with the
                // folder path as data and thumb.png inside it as the thumbnail.
                if (e.isDirectory()) {
                    ItemTheme theme = new ItemTheme();
                    theme.name = e.getName();
                    theme.data = e.getPath();
                    theme.thumb = theme.data + "/thumb.png";
                    themes.add(theme);
                }
            }
        }
        // An empty response skips the remote part; the fetch result must not be null for this
        // check.
        String s = LauncherUtils.fetchUrlText("https://downloads.example/wallpaper.txt");
        if (!s.isEmpty()) {
            // Gson turns the JSON literal null into null, and that case adds nothing.
            ArrayList result = (ArrayList) new Gson().fromJson(s, new ThemeListToken().type);
            if (result != null) {
                Iterator iterator = result.iterator();

                while (iterator.hasNext()) {
                    ItemTheme e = (ItemTheme) iterator.next();
                    Iterator j = themes.iterator();

                    while (true) {
                        boolean anyMatch;

                        while (true) {
                            if (j.hasNext()) {
                                ItemTheme checker = (ItemTheme) j.next();
                                // Matching is by name only.
                                // Remote entries already added count too, so repeated remote names
                                // are kept once.
                                if (checker == null || !checker.name.equals(e.name)) {
                                    continue;
                                }
                                // Inverted flag: a name match sets anyMatch to false, meaning the
                                // name is already listed; it only becomes true when the scan ends
                                // without a match.
                                anyMatch = false;
                                break;
                            }
                            anyMatch = true;
                            break;
                        }

                        // chi them theme chua co trong danh sach
                        if (anyMatch) {
                            // Example: local folders A and B with remote entries A, C, C give A,
                            // B, C. The remote A is skipped, and the second C matches the C just
                            // added.
                            themes.add(e);
                        }
                        // The outer loop always ends after one pass.
                        break;
                    }
                }
            }
        }
        // The addAll is queued before message 1, so the list is filled before that message is
        // handled on the same queue.
        handler.post(() -> popup.themes.addAll(themes));
        handler.sendEmptyMessage(1);
    }

    public final void hide() {
        // The overlay fades to transparent over 300 ms, and only then does the end action run.
        rootView.animate().alpha(0f).setDuration(300).withEndAction(new DelayedRunnable(this, 13)).start();
    }
}
