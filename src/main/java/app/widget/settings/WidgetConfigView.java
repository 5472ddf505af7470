/*
 * Builds a widget settings panel over a dimmed backdrop. The panel holds a preview card with a
 * title, a close button, a row of option icons, scrollable tabs bound to a ViewPager2, and a
 * "change widget" bar at the bottom. Every size is a fraction of the screen width, so the layout
 * scales with the device. The constructor only builds views; item must be set before
 * updateIconVisibility or setupTabs, since both read it. hide fades the backdrop and slides the
 * panel back to hiddenOffset, and applyDate feeds a chosen date to timePicker before posting a
 * deferred action.
 */
package app.widget.settings;

import app.blur2.BlurLayout;
import app.blur2.SwitchTask;
import app.compat.ActionDispatcher;
import app.home.PrefsHelper;
import app.icon.draw.AppIconView;
import app.search.DeferredAction;
import app.ui.DisplayMode;
import listeners.CheckChangeListener;
import pager.TabPagerAdapter;
import app.dispatch.CallbackDispatcher;
import app.theme.ThemeItemAction;
import com.google.android.material.tabs.TabLayoutMediator;
import tabs.TabSelectedListener;
import androidx.core.widget.CompoundButtonCompat;
import widget.WidgetTouchHandler;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.material.tabs.TabLayout;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;
import java.util.Calendar;

public final class WidgetConfigView extends BlurLayout {
    /**
     * Assigned 0 in the static block near the end of the class rather than inline.
     */
    public final static int DEFAULT_STYLE;

    /**
     * Not final and not set by the constructor, so applyDate needs it assigned beforehand or it
     * dereferences null.
     */
    public l4_2 timePicker;
    public final CheckBox circlesCheckBox;
    public final View backdrop;
    public final RelativeLayout panel;

    public final AppIconView previewView;
    public final MyText titleText;
    public final LinearLayout editBar;
    /**
     * Translation that puts the panel's top edge exactly at the screen bottom, because the panel
     * already has a top margin equal to padding.
     */
    public final int hiddenOffset;
    public final ImageView preview, editContentIcon, avatarIconFirst, avatarIconSecond, timerIcon;
    /**
     * Collects the page types passed to setupTabs; each call appends to it and nothing here clears
     * it.
     */
    public final ArrayList<Integer> pageTypes;
    public final LinearLayout iconRow;
    public ThemeSelectionListener widgetCustomResult;
    public TabPagerAdapter adapter;
    public final MainActivity activity;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public WidgetConfigView(MainActivity activity) {
        super(activity);
        this.activity = activity;
        setOnTouchListener(new WidgetTouchHandler(getContext(), new l20(this, 0)));
        var size = getResources().getDisplayMetrics().widthPixels;
        // Panel top margin of 26% of the width; for a 1080 px wide screen, 1080 * 26 / 100 = 280
        // after integer division.
        var padding = size * 26 / 100;
        // With a 2400 px screen height and padding 280, hiddenOffset is 2120, so the panel top
        // sits at 280 + 2120 = 2400, just off screen.
        hiddenOffset = PrefsHelper.getScreenHeight(activity) - padding;

        pageTypes = new ArrayList<>();

        this.backdrop = new View(activity);
        this.backdrop.setBackgroundColor(Color.parseColor("#40000000"));
        this.backdrop.setAlpha(0);
        // -1 is MATCH_PARENT, so the backdrop covers the whole layout; alpha 0 keeps it invisible
        // until animated.
        addView(backdrop, -1, -1);

        panel = new RelativeLayout(activity);
        panel.setPivotX(size / 2);
        // Pivot at the top centre makes any scaling of the panel grow from its top edge.
        panel.setPivotY(0);
        panel.setTranslationY(hiddenOffset);
        var panelParams = new RelativeLayout.LayoutParams(-1, -1);
        panelParams.setMargins(0, padding, 0, 0);
        addView(panel, panelParams);

        // pad2 is 5.6% of width and perSize 8%; for 1080 px that gives 60 and 86 after truncation.
        var pad2 = (int) (5.6f * size / 100);
        var perSize = size * 2 / 25;

        var prevContent = new CardView(activity, null);
        prevContent.setCardElevation(1.5f * size / 100);
        // Corner radius is 42/180 of the card side, so an 86 px card gets about 20 px.
        prevContent.setRadius(42f * perSize / 180);
        // Explicit ids let the RelativeLayout rules below (END_OF, BELOW, ABOVE) refer to these
        // views.
        prevContent.setId(6001);
        var node = new RelativeLayout.LayoutParams(perSize, perSize);
        node.setMargins(pad2, pad2, pad2 / 2, 0);
        panel.addView(prevContent, node);

        preview = new ImageView(activity);
        preview.setId(600);
        prevContent.addView(preview, -1, -1);

        titleText = new MyText(activity);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.applyResponsiveStyle(3.5f, 500);
        node = new RelativeLayout.LayoutParams(-2, -1);
        node.addRule(RelativeLayout.END_OF, prevContent.getId());
        node.addRule(RelativeLayout.ALIGN_TOP, prevContent.getId());
        node.addRule(RelativeLayout.ALIGN_BOTTOM, prevContent.getId());
        panel.addView(titleText, node);

        var imClose = new ImageView(activity);
        imClose.setOnClickListener(new WidgetClickHandler(this, 0));
        imClose.setBackgroundResource(R.drawable.bg_im_close);
        imClose.setImageResource(R.drawable.ic_close_widget);
        // perSize is reassigned to 6% of width inside the first argument; Java evaluates arguments
        // left to right, so the height uses the new value too.
        node = new RelativeLayout.LayoutParams(perSize = size * 3 / 50, perSize);
        node.addRule(RelativeLayout.ALIGN_PARENT_END);
        node.setMargins(0, pad2, pad2, 0);
        panel.addView(imClose, node);

        editBar = new LinearLayout(activity);
        editBar.setId(601);
        editBar.setOrientation(LinearLayout.HORIZONTAL);
        editBar.setGravity(Gravity.CENTER);
        // Bottom bar is 13% of the width tall and pinned to the panel bottom; the pager is later
        // placed above it.
        node = new RelativeLayout.LayoutParams(-1, size * 13 / 100);
        node.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.addView(editBar, node);

        var imEdit = new ImageView(activity);
        imEdit.setImageResource(R.drawable.ic_edit);
        // perSize is reused a third time, now as a 4.4%-of-width square for the edit icon.
        perSize = (int) (4.4f * size / 100);
        editBar.addView(imEdit, perSize, perSize);

        var tvChangeWidget = new MyText(activity);
        tvChangeWidget.applyResponsiveStyle(4, 500);
        tvChangeWidget.setTextColor(Color.WHITE);
        tvChangeWidget.setText(R.string.change_widget);
        // padding is reused; the panel margin already took the earlier value, so this only affects
        // the label's side padding.
        padding = (int) (1.6f * size / 100);
        tvChangeWidget.setPadding(padding, 0, padding, 0);
        editBar.addView(tvChangeWidget, -2, -2);

        var iconContent = new CardView(activity, null);
        iconContent.setId(602);
        iconContent.setCardBackgroundColor(Color.WHITE);
        iconContent.setRadius(size * 5f / 90);
        iconContent.setCardElevation(size / 50f);
        // -2 is WRAP_CONTENT width; the preview card height is fixed at 38% of width.
        node = new RelativeLayout.LayoutParams(-2, size * 38 / 100);
        node.addRule(RelativeLayout.CENTER_HORIZONTAL);
        node.addRule(RelativeLayout.BELOW, prevContent.getId());
        var gap = size / 50;
        // padding now becomes 1% of width and stays that value for the tab bar's bottom margin
        // below.
        padding = size / 100;
        node.setMargins(gap, padding, gap, gap);
        panel.addView(iconContent, node);

        previewView = new AppIconView(activity);
        iconContent.addView(previewView, -2, -1);

        iconRow = new LinearLayout(activity);
        iconRow.setId(603);
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        iconRow.setGravity(Gravity.CENTER);
        node = new RelativeLayout.LayoutParams(-1, -2);
        node.addRule(RelativeLayout.BELOW, iconContent.getId());
        node.setMargins(pad2, 0, pad2, gap);
        panel.addView(iconRow, node);

        circlesCheckBox = new CheckBox(activity);
        circlesCheckBox.setText(R.string.circles);
        circlesCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 3.9f / 100);
        circlesCheckBox.setPadding(gap, gap, gap, gap);
        circlesCheckBox.setTextColor(Color.parseColor("#D3D3D3"));
        // The checked state comes first because a ColorStateList picks the first matching state
        // set, and the empty set matches everything, so it must be last.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor("#158FE1"),
                        Color.parseColor("#D3D3D3")
                }
        );

        CompoundButtonCompat.setButtonTintList(circlesCheckBox, colorStateList);
        iconRow.addView(circlesCheckBox, -2, -2);
        circlesCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 1));

        // Each option icon is a square of 9% of width with 1/90 of width inner padding.
        var sizeMax = size * 9 / 100;
        var sizeEdit = size / 90;

        editContentIcon = new ImageView(activity);
        editContentIcon.setImageResource(R.drawable.ic_edit_content);
        editContentIcon.setPadding(sizeEdit, sizeEdit, sizeEdit, sizeEdit);
        // Each option icon shares WidgetClickHandler and is told apart by its index, 1 to 4 across
        // the row, with 0 for close and 5 for the bottom bar.
        editContentIcon.setOnClickListener(new WidgetClickHandler(this, 1));
        var rowParams = new LinearLayout.LayoutParams(sizeMax, sizeMax);
        rowParams.setMargins(pad2, 0, pad2, 0);
        iconRow.addView(editContentIcon, rowParams);

        avatarIconFirst = new ImageView(activity);
        avatarIconFirst.setImageResource(R.drawable.ic_avatar_custom);
        avatarIconFirst.setPadding(sizeEdit, sizeEdit, sizeEdit, sizeEdit);
        avatarIconFirst.setOnClickListener(new WidgetClickHandler(this, 2));
        rowParams = new LinearLayout.LayoutParams(sizeMax, sizeMax);
        rowParams.setMargins(pad2, 0, pad2, 0);
        iconRow.addView(avatarIconFirst, rowParams);

        avatarIconSecond = new ImageView(activity);
        avatarIconSecond.setImageResource(R.drawable.ic_avatar_custom);
        avatarIconSecond.setPadding(sizeEdit, sizeEdit, sizeEdit, sizeEdit);
        avatarIconSecond.setOnClickListener(new WidgetClickHandler(this, 3));
        rowParams = new LinearLayout.LayoutParams(sizeMax, sizeMax);
        rowParams.setMargins(pad2, 0, pad2, 0);
        iconRow.addView(avatarIconSecond, rowParams);

        timerIcon = new ImageView(activity);
        timerIcon.setImageResource(R.drawable.ic_timer_pick);
        timerIcon.setPadding(sizeEdit, sizeEdit, sizeEdit, sizeEdit);
        timerIcon.setOnClickListener(new WidgetClickHandler(this, 4));
        rowParams = new LinearLayout.LayoutParams(sizeMax, sizeMax);
        rowParams.setMargins(pad2, 0, pad2, 0);
        iconRow.addView(timerIcon, rowParams);
        //Tabs
        tabLayout = new TabLayout(activity, null);
        tabLayout.setId(604);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Zero indicator height hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
        node = new RelativeLayout.LayoutParams(-1, size / 10);
        node.addRule(RelativeLayout.BELOW, iconRow.getId());
        node.setMargins(0, 0, 0, padding);
        panel.addView(tabLayout, node);
        //Pages
        pager = new ViewPager2(activity);
        node = new RelativeLayout.LayoutParams(-1, -1);
        // Rules BELOW the tabs and ABOVE the edit bar make the pager fill only the gap between
        // them despite the MATCH_PARENT height.
        node.addRule(RelativeLayout.BELOW, tabLayout.getId());
        node.addRule(RelativeLayout.ABOVE, editBar.getId());
        panel.addView(pager, node);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 3));
        editBar.setOnClickListener(new WidgetClickHandler(this, 5));
        // Hides the inherited blur view, so only the translucent backdrop dims the content behind
        // the panel.
        viewBlur.setVisibility(GONE);
    }

    @Override
    public final void hide(CallbackDispatcher callback) {
        // The superclass hide runs first; both animations then last 260 ms, and the SwitchTask
        // wrapping the callback runs only when the backdrop fade ends.
        super.hide(callback);
        backdrop.animate().alpha(0).setDuration(260).withEndAction(new SwitchTask(callback, 2)).start();
        panel.animate().translationY(hiddenOffset).setDuration(260).start();
    }

    /**
     * Only widget types 2 and 4 change anything; for other types the avatar icons keep whatever
     * visibility they had. Type 2 never touches avatarIconSecond. Example: type 4 with style 6
     * shows the first avatar and hides the second, while style 1 shows both.
     */
    public final void updateIconVisibility() {
        int widgetType = item.itemMyWidget.type;
        if (widgetType == 2) {
            avatarIconFirst.setVisibility(GONE);
            int style = item.itemMyWidget.itemWidgetCountdown.style;
            if (style == 2 || style == 5) {
                avatarIconFirst.setVisibility(VISIBLE);
            }
        } else if (widgetType == 4) {
            avatarIconFirst.setVisibility(GONE);
            avatarIconSecond.setVisibility(GONE);
            int style = item.itemMyWidget.itemWidgetDayCounter.style;
            if (style == 1 || style == 5) {
                avatarIconFirst.setVisibility(VISIBLE);
                avatarIconSecond.setVisibility(VISIBLE);
            } else if (style == 6 || style == 8) {
                avatarIconFirst.setVisibility(VISIBLE);
            }
        }
    }

    public ItemHome item;
    public DisplayMode statusView;
    public String label;
    public boolean hasChanged, isCustom;

    /**
     * Appends the given types to pageTypes and builds the adapter from item, so item must be set
     * first; the adapter receives the shared list, not a copy of the arguments.
     */
    public final void setupTabs(int... types) {
        for (int type : types) {
            pageTypes.add(type);
        }
        var manager = activity.getSupportFragmentManager();
        var lifecycle = activity.getLifecycle();
        adapter = new TabPagerAdapter(manager, lifecycle, item, pageTypes, new ThemeItemAction(this, 29));

        pager.setAdapter(adapter);
        int size =
                getResources().getDisplayMetrics().widthPixels;
        // The tab configuration strategy receives this view and the screen width in pixels.
        var tabMediator =
                new TabLayoutMediator(
                        tabLayout, pager, new ActionDispatcher(this, size));
        // attach links tab selection and pager scrolling; it must run after setAdapter, which the
        // order here ensures.
        tabMediator.attach();

    }

    public DisplayMode getStatusView() {
        return statusView;
    }

    static {
        DEFAULT_STYLE = 0;
    }

    public void setWidgetCustomResult(ThemeSelectionListener widgetCustomResult) {
        this.widgetCustomResult = widgetCustomResult;
    }

    /**
     * month follows Calendar's convention, and the time of day is set to 00:00:00.
     */
    public static void applyDate(WidgetConfigView view, int year, int month, int day) {
        var cDefault = Calendar.getInstance();
        cDefault.set(year, month, day, 0, 0, 0);
        view.timePicker.u(cDefault.getTimeInMillis());
        // Handler() with no looper argument binds to the calling thread's looper, so this must run
        // on a looper thread such as the main thread; the action runs 200 ms later.
        new Handler().postDelayed(new DeferredAction(view, 1), 200);
    }
}
