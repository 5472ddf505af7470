/*
 * Reacts to launcher events by writing straight into MainActivity's fields. When apps finish
 * loading, it fills the dock, builds and attaches the pager adapter, and starts the notification
 * service. Activity results either put recognized speech into the widget search box or start a
 * UCrop crop for whichever widget editing view is attached. Page changes, weather loads, swipes
 * and list refreshes each trigger a few activity or pager-manager calls. A refresh reloads apps
 * with a fresh instance of this class, which ends by calling onAppsLoaded again.
 */
package app.receiver;

import app.home.ActivityCallback;
import app.home.ChangeCallback;
import app.home.LauncherUtils;
import app.home.ReadyCallback;
import app.home.SwipeCallback;
import app.ui.DisplayMode;
import app.weather.WeatherCallback;
import actions.WidgetPanel;
import app.widget.settings.WidgetConfigView;
import pager.PagerAdapter;
import app.menu.BlurSettingsLayout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.service.MyServiceNotification;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public final class MainActivityCallbacks implements ReadyCallback, ActivityResultCallback<ActivityResult>, WeatherCallback, ChangeCallback, ActivityCallback, SwipeCallback {

    /**
     * Single shared target of every callback; this class holds no other state.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppsLoaded() {
        MainActivity mainActivity = this.activity;
        // Apps may finish loading after the activity is torn down, so views are not touched then.
        if (mainActivity.isDestroyed() || mainActivity.isFinishing()) {
            return;
        }
        mainActivity.bottomView.setArrApps(mainActivity.pagerManager.dockApps);
        mainActivity.pagerAdapter = new PagerAdapter(mainActivity.rootLayout, mainActivity.settings, mainActivity.pagerManager, mainActivity.homeResultListener);
        mainActivity.homePager.setAdapter(mainActivity.pagerAdapter);

        // Opens on page index 1 and marks that same index in the dot indicator, which is sized to
        // the current page count.
        mainActivity.homePager.setCurrentItem(1);
        mainActivity.dotPager.createDots(1, mainActivity.pagerManager.pages.size());

        // Start notification service
        Intent intent = new Intent(mainActivity, MyServiceNotification.class);
        // Boolean extra passed to the service with the start intent.
        intent.putExtra("action_data", true);
        mainActivity.startService(intent);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        Intent data;
        // Cancelled results and results without an Intent are ignored in both branches.
        if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null) {
            final int RATIO_SIZE = 512;
            final int RATIO_WIDE_SIZE = 1107;
            final int RATIO = 1;
            final int WIDGET_SIZE = 650;
            // reservedValue tells which request produced this result: 1 reads speech-recognition
            // text, and 2 treats the data URI as an image to crop.
            if (mainActivity.reservedValue == 1) {
                ArrayList<String> mResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Empty or missing recognition lists leave the search text unchanged.
                if (mResult == null || mResult.size() == 0) {
                    return;
                }
                String mText = mResult.get(0);
                if (mText == null || mText.isEmpty()) {
                    return;
                }
                mainActivity.widgetPickerView.searchText.setText(mText);

            } else if (mainActivity.reservedValue == 2) {
                // Starts from 1:512. Each branch below replaces one side, giving 1107:512 for the
                // wide layout, or 1:1 otherwise.
                int ratioX = RATIO;
                int ratioY = RATIO_SIZE;
                int maxSize;
                WidgetConfigView widgetConfigView = mainActivity.widgetConfigView;
                // Only the first of the three editing views found attached to rootLayout gets the
                // crop, and each branch returns so later views are not checked.
                if (widgetConfigView != null && mainActivity.rootLayout.indexOfChild(widgetConfigView) != -1) {
                    Uri uri = data.getData();
                    // For example, a 1080 px wide screen gives min(650, 540) = 540 px as the
                    // maximum crop size.
                    maxSize = Math.min(WIDGET_SIZE, widgetConfigView.getResources().getDisplayMetrics().widthPixels / 2);
                    if (widgetConfigView.hasChanged && widgetConfigView.item.getArea() == 8) {
                        ratioX = RATIO_WIDE_SIZE;
                    } else {
                        if (!widgetConfigView.hasChanged) {
                            // An unchanged config view uses a smaller cap: on a 1080 px screen,
                            // min(512, 360) = 360 px.
                            maxSize = Math.min(RATIO_SIZE, widgetConfigView.getResources().getDisplayMetrics().widthPixels / 3);
                        }
                        ratioY = RATIO;
                    }
                    // The timestamped output path is stored on the view so the crop result can be
                    // found when UCrop returns under request code 19252.
                    widgetConfigView.label = LauncherUtils.getCacheDir(widgetConfigView.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                    UCrop.of(uri, Uri.fromFile(new File(widgetConfigView.label))).withAspectRatio(ratioX, ratioY)
                            .withMaxResultSize(maxSize, maxSize).start(widgetConfigView.activity, 19252);
                    return;
                }

                WidgetPanel widgetPanel = mainActivity.widgetPicker;
                if (widgetPanel != null && mainActivity.rootLayout.indexOfChild(widgetPanel) != -1) {
                    Uri uri = data.getData();
                    maxSize = Math.min(WIDGET_SIZE, widgetPanel.getResources().getDisplayMetrics().widthPixels / 2);
                    // Page index 1 of the config view selects the wide 1107:512 crop.
                    if (widgetPanel.configView.pageIndex == 1) {
                        ratioX = RATIO_WIDE_SIZE;
                    } else {
                        ratioY = RATIO;
                    }
                    widgetPanel.keyword = LauncherUtils.getCacheDir(widgetPanel.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                    UCrop.of(uri, Uri.fromFile(new File(widgetPanel.keyword))).withAspectRatio(ratioX, ratioY)
                            .withMaxResultSize(maxSize, maxSize).start(widgetPanel.activity, 19252);
                    return;
                }

                BlurSettingsLayout widgetStackView = mainActivity.widgetStackView;
                if (widgetStackView != null && mainActivity.rootLayout.indexOfChild(widgetStackView) != -1) {
                    Uri uri = data.getData();
                    maxSize = Math.min(WIDGET_SIZE, widgetStackView.getResources().getDisplayMetrics().widthPixels / 2);
                    if (widgetStackView.item.getArea() == 8) {
                        ratioX = RATIO_WIDE_SIZE;
                    } else {
                        ratioY = RATIO;
                    }
                    // Unlike the other two views, the stack view writes its crop into the custom
                    // widget directory instead of the cache directory.
                    widgetStackView.cropPath = LauncherUtils.getCustomWidgetDir(widgetStackView.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                    UCrop.of(uri, Uri.fromFile(new File(widgetStackView.cropPath))).withAspectRatio(ratioX, ratioY)
                            .withMaxResultSize(maxSize, maxSize).start((MainActivity) widgetStackView.getContext(), 19252);
                }
            }
        }
    }

    @Override
    public final void onChange() {
        // Switches the display mode before adding a page, so applyStatusToViews at the end shows
        // both changes.
        this.activity.status = DisplayMode.RING;
        this.activity.pagerManager.addPage();
        // Controls stay hidden while a folder is open.
        if (!this.activity.isFolderOpen()) {
            this.activity.setControlsVisible(true);
        }
        this.activity.applyStatusToViews();
    }

    @Override
    public final void onWeatherLoaded(ItemWeather weatherData) {
        // The weather data is not read here; widgets are only redrawn.
        this.activity.pagerManager.refreshWidgets();
    }

    @Override
    public final void onListRefresh() {
        MainActivity mainActivity = this.activity;
        mainActivity.pageController.updateWallpaper();
        // The new callbacks instance receives onAppsLoaded, which rebuilds the dock and pager
        // adapter from the reloaded lists.
        mainActivity.pagerManager.loadApplications(new MainActivityCallbacks(mainActivity));
    }

    @Override
    public final void onSwipeAction() {
        // A swipe acts exactly like the back button.
        this.activity.onBackPressed();
    }

}
