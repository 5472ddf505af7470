/*
 * Runs the animated-widget picker. onCreate wires a ViewPager2 to a TabLayout through a
 * WidgetPagerAdapter over the items list. startLoading then shows the loading dialog and starts a
 * worker thread with a message handler. loadAnimations and loadPagerAnimations fetch JSON text,
 * parse it with Gson into ItemPagerAnim or ItemImage lists, store the result and end by sending
 * message 1 to the handler they were given. Choosing an image plays its animation on the
 * ViewShowWidgetAnim cards and moves the MotionLayout to its end state, which the back key
 * reverses.
 */
package com.ralsarix.ilauncher.lite.activity.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import lifecycle.LifecycleItem;

import app.melvaza.callback.WidgetCallbacks;
import app.melvaza.callback.WidgetDialogCallbacks;

import widget.preview.WidgetPagerAdapter;
import animpager.WidgetPagerListener;

import ui.theme2.ThemedActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.widget.custom.ViewShowWidgetAnim;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.LoadingDialog;

import java.util.ArrayList;

import app.ads.settings.AdsPrefs;

import ads.RewardedAdManager;

import com.google.android.material.tabs.TabLayoutMediator;
import tabs.TabSelectedListener;

import typetoken.TypeToken;

import app.home.LauncherUtils;
import app.home.PrefsHelper;

public class ActivityMelvaZa extends ThemedActivity implements WidgetPagerListener {
    public MotionLayout motionLayout;
    public ViewPager2 viewPager;
    public ArrayList<ItemPagerAnim> items;
    public WidgetPagerAdapter adapter;
    public ViewShowWidgetAnim showWidget;
    public ItemImage selectedImage;

    public LoadingDialog loadingDialog;

    public ActivityMelvaZa() {
        super(1);
    }

    /**
     * Can be called from a worker thread: the network fetch runs on the caller's thread, and only
     * the list change is posted to the UI thread. An empty response, or JSON that Gson turns into
     * null, leaves items untouched, yet message 1 is still sent, so the waiting side hears back
     * either way.
     */
    public static void loadAnimations(ActivityMelvaZa activity, Handler handler) {
        String url = "https://files.example/Anim_Widget.json";
        String response = LauncherUtils.fetchUrlText(url);
        if (!response.isEmpty()) {
            TypeToken<ArrayList<ItemPagerAnim>> token = new PagerAnimListToken();
            Gson gson = new Gson();
            ArrayList<ItemPagerAnim> list = gson.fromJson(response, token.type);
            // Entries are appended, on the UI thread, to the list the adapter was built with, so
            // no new list is handed over; message 1, queued after them, refreshes the adapter.
            if (list != null) activity.runOnUiThread(() -> activity.items.addAll(list));
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Sets arrJson on the item at position, which must be a valid index into items. Unlike
     * loadAnimations, the assignment happens on the calling thread; message 1 follows whether or
     * not anything was parsed.
     */
    public static void loadPagerAnimations(ActivityMelvaZa activity, String url, int position, Handler handler) {
        // Turn a Dropbox share link into a direct download link
        url = url.replace("www.dropbox", "dl.dropboxusercontent");
        String response = LauncherUtils.fetchUrlText(url);
        if (!response.isEmpty()) {
            TypeToken<ArrayList<ItemImage>> token = new ImageListToken();
            Gson gson = new Gson();
            ArrayList<ItemImage> list = gson.fromJson(response, token.type);
            if (list != null)
                activity.items.get(position).arrJson = list;
        }
        handler.sendEmptyMessage(1);
    }

    public final androidx.viewpager2.adapter.b_2 pageChangeCallback = new androidx.viewpager2.adapter.b_2(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anim_widget);
        ItemSetting appSetting = PrefsHelper.getAppSetting(this);
        loadingDialog = new LoadingDialog(this);
        motionLayout = findViewById(R.id.v_all);
        findViewById(R.id.im_premium).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 15));
        // loadAnimations appends to this list rather than replacing it, so items must be created
        // here, before loading starts.
        items = new ArrayList<>();
        adapter = new WidgetPagerAdapter(items, AdsPrefs.isPremium(this), this);
        viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        // attach comes after setAdapter because TabLayoutMediator refuses to attach to a
        // ViewPager2 that has no adapter yet.
        TabLayoutMediator tabPagerMediator = new TabLayoutMediator(tabLayout, viewPager, new WidgetCallbacks(this));
        tabPagerMediator.attach();

        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        showWidget = findViewById(R.id.v_show_size);
        showWidget.setOnSizeResult(new WidgetDialogCallbacks(this));
        if (!appSetting.themeLight) {
            findViewById(R.id.v_bg).setBackgroundResource(R.drawable.bg_sv_setting_dark);
        }

        // Called last so that the loading dialog, items and adapter all exist before the worker
        // thread can reach them.
        startLoading();
    }

    /**
     * The dialog is shown before the thread starts, so it stays up for the whole load. The handler
     * is created here on the UI thread, so the messages sent to it are handled there.
     */
    public final void startLoading() {
        loadingDialog.show(R.string.loading);
        Handler handler = new Handler(new com.applovin.exoplayer2.l.a0_2(this, 3));
        new Thread(new com.ironsource.mediationsdk.testSuite.e.c_2(this, 4, handler)).start();
    }

    /**
     * A field initializer runs during construction, well before the activity reaches STARTED,
     * which the result API requires; onDestroy unregisters it.
     */
    public final ActivityResultLauncher<Intent> premiumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new WidgetCallbacks(this));

    public final void openPremium() {
        Intent intent = new Intent(this, ActivityGoPremiumNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        premiumLauncher.launch(intent);
    }

    public static void loadWithAd(ActivityMelvaZa activity) {
        // The isShowing check also covers the dialog from startLoading, so taps made while any
        // loading dialog is visible start no second ad load.
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show(R.string.ads_load);
            RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
            rewardedAdManager.load(activity, new WidgetCallbacks(activity));
        }
    }

    public final void showAnimation(ItemImage image) {
        // Rewrites the share link the same way loadPagerAnimations does; String.replace changes
        // every occurrence and leaves a link without that text as it is.
        String link = image.link.replace("www.dropbox", "dl.dropboxusercontent");
        for (LifecycleItem item : showWidget.folderCards) {
            LottieAnimationView animationView = (LottieAnimationView) item.view;
            animationView.setAnimationFromUrl(link);
            // Only the card of the current page starts playing
            if (item.currentPage == item.position) {
                animationView.playAnimation();
            }
        }
        motionLayout.transitionToState(R.id.end);
    }

    @Override
    public final void onBackPressed() {
        // Back first collapses the expanded preview from end to start, and only from any other
        // state does it leave the activity.
        if (motionLayout.getCurrentState() == R.id.end) {
            motionLayout.transitionToState(R.id.start);
        } else super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy, so the cards, the page callback and the launcher
        // are released while the views still exist.
        for (LifecycleItem item : showWidget.folderCards) {
            item.release();
        }
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        premiumLauncher.unregister();
        super.onDestroy();
    }
}
