/*
 * Builds the widget-picker page for one widget family, chosen by the integer style. The
 * constructor fills the base page's count, titleIds, contentIds, homes and items, so that preview
 * item i shows home i. createHome(i) and createDefaultHome supply those homes, and their grid
 * spans line up with the preview boxes the constructor sizes: 2x2 with a 42%-wide square, 4x2 with
 * a 78% by 36% box, and 4x4 with a 78% square. Every one of these methods reads style. applyHome
 * later pushes an edited home back into the previews, and for most styles it redraws them with
 * showPhoto.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetAnalog;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetColorClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetDayCounter;
import app.icon.draw.AppIconView;
import lifecycle.LifecycleItem;
import widgetpage.BaseWidgetPage;
import widget.WidgetCard;

public final class WidgetStylePage extends BaseWidgetPage {
    /**
     * Read by createHome, createDefaultHome and applyHome, so the whole page follows this one
     * value. Being final, it cannot change after construction.
     */
    public final int style;

    public WidgetStylePage(WidgetCard card, int style) {
        super(card);
        // Assigned before the switch below, whose branches call createHome and createDefaultHome.
        // Both read style, so moving this assignment after the switch would make them build homes
        // for style 0.
        this.style = style;

        // Shown by default. Styles 3, 7 and 8 hide it again in their branches.
        card.settingButton.setVisibility(View.VISIBLE);
        // Style 0 and any unlisted value take the default branch, and 1 to 8 each have their own
        // case. Every branch sizes homes and items to count, which lets the loop after the switch
        // index both arrays with the same i.
        switch (style) {
            default:
                count = 1;
                titleIds = new int[]{R.string.analog_clock};
                contentIds = new int[]{R.string.analog_clock_content};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createDefaultHome();
                items = new LifecycleItem[count];
                Context c = card.getContext();
                // Integer percentage of the screen width, with the fraction dropped. On a
                // 1080-pixel display, 1080*42/100 = 45360/100 = 453. The same value is passed as
                // both sizes, giving a square preview.
                int width = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width, width), 0, width, 2);
                break;
            // Battery page: one 2x2 home from createDefaultHome, which takes its non-zero branch
            // because style is 1 here.
            case 1:
                count = 1;
                titleIds = new int[]{R.string.title_battery};
                contentIds = new int[]{R.string.content_battery};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createDefaultHome();
                items = new LifecycleItem[count];
                c = card.getContext();
                width = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width, width), 0, width, 2);
                break;
            case 2:
                // Four calendar previews. createHome(i) gives spans 2x2, 4x2, 4x4 and 2x2 for i =
                // 0 to 3, matching the preview boxes sized below.
                count = 4;
                titleIds = new int[]{R.string.title_calendar};
                contentIds = new int[]{R.string.content_calendar};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                ((ItemHome[]) homes)[3] = createHome(3);
                items = new LifecycleItem[count];
                c = card.getContext();
                // On a 1080-pixel display these three widths come to 453, 842 and 388. width2 is
                // used for square 2x2 previews, width3 by width4 for wide 4x2 previews, and width3
                // by width3 for 4x4 previews.
                int width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                int width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                int width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);
                ((LifecycleItem[]) items)[3] = new LifecycleItem(createPreview(c, width2, width2), 3, width2, 2);
                break;
            case 3:
                count = 4;
                // Four titles and four contents for four previews; entries 1 and 2 use the same
                // strings.
                titleIds = new int[]{R.string.title_clock, R.string.title_clock_1, R.string.title_clock_1, R.string.clock};
                contentIds = new int[]{R.string.content_clock, R.string.content_clock_1, R.string.content_clock_1, R.string.current_time};
                card.settingButton.setVisibility(View.GONE);
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                ((ItemHome[]) homes)[3] = createHome(3);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width2, width2), 1, width2, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width4), 2, width3, 2);
                ((LifecycleItem[]) items)[3] = new LifecycleItem(createPreview(c, width2, width2), 3, width2, 2);
                break;
            case 4:
                // The three-variant styles 4 to 8 all use this order: 2x2 square, 4x2 wide box,
                // 4x4 large square, matching createHome(0), (1) and (2).
                count = 3;
                titleIds = new int[]{R.string.title_clock};
                contentIds = new int[]{R.string.content_clock};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);
                break;
            case 5:
                count = 3;
                titleIds = new int[]{R.string.countdown_title};
                contentIds = new int[]{R.string.countdown_content};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);
                break;
            case 6:
                count = 3;
                titleIds = new int[]{R.string.day_counter};
                contentIds = new int[]{R.string.day_counter_content};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);
                break;

            case 7:
                count = 3;
                // System widgets hide the setting button.
                card.settingButton.setVisibility(View.GONE);
                titleIds = new int[]{R.string.title_system};
                contentIds = new int[]{R.string.content_system};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);

                // System widgets show the provider's preview image instead of an item home
                for (LifecycleItem l : (LifecycleItem[]) items) {
                    ((AppIconView) l.view).setItemSetting(card.itemSetting);
                    // Each view first gets the card's shared itemSetting. Glide then fills it with
                    // the widget provider's own preview drawable, loaded at the device's
                    // densityDpi.
                    Glide.with((AppIconView) l.view)
                            .load(card.providerInfo.loadPreviewImage(c, c.getResources().getDisplayMetrics().densityDpi))
                            .into((AppIconView) l.view);
                }
                // Returns instead of breaking, so the shared loop below never runs for style 7.
                // These views never receive setItemHome, and the homes built above stay only in
                // the homes array for applyHome.
                return;

            case 8:
                count = 3;
                // Weather previews hide the setting button too.
                card.settingButton.setVisibility(View.GONE);
                titleIds = new int[]{R.string.title_weather};
                contentIds = new int[]{R.string.content_weather};
                homes = new ItemHome[count];
                ((ItemHome[]) homes)[0] = createHome(0);
                ((ItemHome[]) homes)[1] = createHome(1);
                ((ItemHome[]) homes)[2] = createHome(2);
                items = new LifecycleItem[count];
                c = card.getContext();
                width2 = card.getResources().getDisplayMetrics().widthPixels * 42 / 100;
                width3 = card.getResources().getDisplayMetrics().widthPixels * 78 / 100;
                width4 = card.getResources().getDisplayMetrics().widthPixels * 36 / 100;
                ((LifecycleItem[]) items)[0] = new LifecycleItem(createPreview(c, width2, width2), 0, width2, 2);
                ((LifecycleItem[]) items)[1] = new LifecycleItem(createPreview(c, width3, width4), 1, width3, 2);
                ((LifecycleItem[]) items)[2] = new LifecycleItem(createPreview(c, width3, width3), 2, width3, 2);
                break;

        }
        // Runs for every style except 7 and binds view i to home i. The casts assume createPreview
        // produced AppIconView views; any other type throws ClassCastException here. The shared
        // itemSetting is set before each home.
        for (int i = 0; i < ((ItemHome[]) homes).length; i++) {
            ((AppIconView) ((LifecycleItem[]) items)[i].view).setItemSetting(card.itemSetting);
            ((AppIconView) ((LifecycleItem[]) items)[i].view).setItemHome(((ItemHome[]) homes)[i]);
        }
    }


    /**
     * Builds the home for size variant i of the current style. Position is always 0,0. Built-in
     * widgets use type 4 with an ItemMyWidget holding a numeric type code and the variant index.
     * Style 7 uses type 3, labelled from the card's provider. An i outside the listed cases leaves
     * spanX and spanY as ItemHome initialised them.
     */
    public final ItemHome createHome(int i) {
        ItemHome home = new ItemHome();
        home.locX = 0;
        home.locY = 0;
        // The constructor calls this method only for styles 2 to 8; styles 0 and 1 go through
        // createDefaultHome. Style 8 and any unlisted style fall to the weather default.
        switch (style) {
            case 2:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Calendar");

                // Type code 5 with style set to i, the same index as the preview this home is
                // bound to, so each preview carries its own variant number.
                ItemMyWidget itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 5;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;

                itemMyWidget.anim = false;
                itemMyWidget.colorText = 0xffea4e3d;
                itemMyWidget.colorOther = Color.BLACK;
                itemMyWidget.color1 = Color.WHITE;
                itemMyWidget.color2 = Color.WHITE;
                itemMyWidget.color3 = Color.WHITE;
                // Variants 0 and 3 are both 2x2, matching the two square 42% previews at those
                // indexes in the constructor.
                switch (i) {
                    case 0:
                    case 3:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;

                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;

                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;
            case 3:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Clock");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 1;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;

                // Clock widgets animate. A fresh ItemWidgetClock is made on each call, so the four
                // previews do not share one object.
                itemMyWidget.anim = true;
                itemMyWidget.itemWidgetClock = new ItemWidgetClock();
                // Only variant 2 is wide (4x2); variants 0, 1 and 3 are 2x2, as the constructor's
                // box sizes for style 3 expect.
                switch (i) {
                    case 0:
                    case 1:
                    case 3:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;

                    case 2:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                }
                break;
            case 4:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Color Clock");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 9;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;

                itemMyWidget.anim = true;
                // Only this style sets both font and font1.
                itemMyWidget.font = "IOS_2.ttf";
                itemMyWidget.font1 = "IOS_1.otf";
                itemMyWidget.color1 = Color.parseColor("#574bcd");
                itemMyWidget.color2 = Color.parseColor("#2999ad");
                itemMyWidget.color3 = Color.parseColor("#41e975");
                itemMyWidget.colorText = Color.WHITE;
                // applyHome for style 4 writes style and itemTimeShow into this object for every
                // variant. It must therefore be created here, or that copy would throw
                // NullPointerException.
                itemMyWidget.itemWidgetColorClock = new ItemWidgetColorClock();
                switch (i) {
                    case 0:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;
                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;
            case 5:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Countdown");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 2;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;

                itemMyWidget.anim = true;
                itemMyWidget.color1 = Color.parseColor("#fb8085");
                itemMyWidget.color2 = Color.WHITE;
                itemMyWidget.color3 = Color.parseColor("#f9c1b1");
                itemMyWidget.colorText = Color.WHITE;
                // Created for each variant because applyHome for style 5 copies style, time,
                // arrIcon and content into it.
                itemMyWidget.itemWidgetCountdown = new ItemWidgetCountdown();
                switch (i) {
                    case 0:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;
                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;
            case 6:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Day Counter");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 4;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;

                // Same colors as the countdown widget, but not animated.
                itemMyWidget.anim = false;
                itemMyWidget.color1 = Color.parseColor("#fb8085");
                itemMyWidget.color2 = Color.WHITE;
                itemMyWidget.color3 = Color.parseColor("#f9c1b1");
                itemMyWidget.colorText = Color.WHITE;
                // applyHome for style 6 writes into this object for every variant, so it has to
                // exist.
                itemMyWidget.itemWidgetDayCounter = new ItemWidgetDayCounter();
                switch (i) {
                    case 0:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;
                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;

            case 7:
                // Type 3 instead of the built-in widgets' 4. The label and package come from the
                // card's providerInfo, so a card without one throws here. itemMyWidget gets
                // neither a type code nor a style here.
                home.type = 3;
                // card is cast to WidgetCard to reach providerInfo.
                home.itemAppSave = new ItemAppSave(((WidgetCard)card).providerInfo.label);
                home.itemAppSave.pkg = ((WidgetCard)card).providerInfo.provider.getPackageName();
                itemMyWidget = new ItemMyWidget();
                home.itemMyWidget = itemMyWidget;
                itemMyWidget.anim = false;

                switch (i) {
                    case 0:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;
                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;

            // Style 8, and any style not listed above, becomes a weather widget with type code 8.
            default:
                home.type = 4;
                home.itemAppSave = new ItemAppSave("Weather");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 8;
                itemMyWidget.style = i;
                home.itemMyWidget = itemMyWidget;
                itemMyWidget.anim = false;

                switch (i) {
                    case 0:
                        home.spanX = 2;
                        home.spanY = 2;
                        break;
                    case 1:
                        home.spanX = 4;
                        home.spanY = 2;
                        break;
                    case 2:
                        home.spanX = 4;
                        home.spanY = 4;
                        break;
                }
                break;

        }

        return home;
    }

    /**
     * Single 2x2 home for the one-preview pages. Style 0 gives the animated analog clock (type
     * code 3); every other style gives the static battery widget (type code 7). Location is 0,0
     * and the home type is 4 in both cases.
     */
    public final ItemHome createDefaultHome() {
        ItemHome home = new ItemHome();
        home.locX = 0;
        home.locY = 0;
        home.type = 4;
        ItemMyWidget itemMyWidget;

        switch (style) {
            case 0:
                home.itemAppSave = new ItemAppSave("Analog Clock");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 3;
                home.itemMyWidget = itemMyWidget;

                itemMyWidget.anim = true;
                itemMyWidget.font = "f86.ttf";
                itemMyWidget.color1 = Color.parseColor("#d99ec9");
                itemMyWidget.color2 = Color.WHITE;
                itemMyWidget.color3 = Color.parseColor("#f6f0c4");
                itemMyWidget.colorText = Color.WHITE;
                itemMyWidget.colorOther = Color.parseColor("#fc8884");
                // applyHome for style 0 copies style and circle into this object, so it must be
                // created here.
                itemMyWidget.itemWidgetAnalog = new ItemWidgetAnalog();
                home.spanX = 2;
                home.spanY = 2;
                break;
            default:
                home.itemAppSave = new ItemAppSave("Battery");

                itemMyWidget = new ItemMyWidget();
                itemMyWidget.type = 7;
                home.itemMyWidget = itemMyWidget;

                // Unlike the analog clock, the battery widget does not animate, and it has no
                // sub-object for applyHome to fill.
                itemMyWidget.anim = false;
                itemMyWidget.font = "IOS_1.otf";
                itemMyWidget.color1 = Color.parseColor("#F2F4F4F4");
                itemMyWidget.color2 = Color.WHITE;
                itemMyWidget.color3 = Color.WHITE;
                itemMyWidget.colorText = Color.parseColor("#333333");
                home.spanX = 2;
                home.spanY = 2;
                break;
        }

        return home;
    }

    /**
     * Applies an edited home h to this page, always running the base step first. For styles 0, 4,
     * 5 and 6, h's widget-specific object is then copied field by field into each preview's own
     * object. Styles 0, 1, 2, 4, 5 and 6 then redraw every preview with showPhoto; all other
     * styles do only the base step.
     */
    @Override
    public void applyHome(ItemHome h) {
        int i;
        switch (style) {
            case 0:
                super.applyHome(h);
                // Style 0 has a single home, so only homes[0] is touched. h.itemMyWidget and its
                // itemWidgetAnalog must be non-null, or this throws.
                ItemWidgetAnalog analog = ((ItemHome[])homes)[0].itemMyWidget.itemWidgetAnalog;
                ItemWidgetAnalog sourceAnalog = h.itemMyWidget.itemWidgetAnalog;
                // Only style and circle are taken from h's analog object here. The preview's own
                // object and its colors stay in place.
                analog.style = sourceAnalog.style;
                analog.circle = sourceAnalog.circle;
                ((AppIconView) ((LifecycleItem[]) items)[0].view).showPhoto();
                break;

            case 1:
                // Battery has no sub-object to copy; the single preview is only redrawn.
                super.applyHome(h);
                ((AppIconView) ((LifecycleItem[]) items)[0].view).showPhoto();
                break;
            case 2:
                super.applyHome(h);
                // The calendar has no sub-object to copy, so all four previews are only redrawn
                // after the base step.
                for (i = 0; i < ((ItemHome[]) homes).length; i++) {
                    ((AppIconView) ((LifecycleItem[]) items)[i].view).showPhoto();
                }
                break;

            case 4:
                super.applyHome(h);
                for (i = 0; i < ((ItemHome[]) homes).length; i++) {
                    // The same source values go into every size variant, so all three previews
                    // stay in step; h's own variant index plays no part.
                    ItemWidgetColorClock colorClock = ((ItemHome[])homes)[i].itemMyWidget.itemWidgetColorClock;
                    ItemWidgetColorClock sourceColorClock = h.itemMyWidget.itemWidgetColorClock;
                    colorClock.style = sourceColorClock.style;
                    colorClock.itemTimeShow = sourceColorClock.itemTimeShow;
                    ((AppIconView) ((LifecycleItem[]) items)[i].view).showPhoto();
                }
                break;

            case 5:
                super.applyHome(h);
                for (i = 0; i < ((ItemHome[]) homes).length; i++) {
                    ItemWidgetCountdown countdown = ((ItemHome[])homes)[i].itemMyWidget.itemWidgetCountdown;
                    ItemWidgetCountdown sourceCountdown = h.itemMyWidget.itemWidgetCountdown;
                    // The fields are assigned directly, so any of them that hold object references
                    // end up shared by h and all three previews, not duplicated.
                    countdown.style = sourceCountdown.style;
                    countdown.time = sourceCountdown.time;
                    countdown.arrIcon = sourceCountdown.arrIcon;
                    countdown.content = sourceCountdown.content;
                    ((AppIconView) ((LifecycleItem[]) items)[i].view).showPhoto();
                }
                break;
            case 6:
                super.applyHome(h);
                for (i = 0; i < ((ItemHome[]) homes).length; i++) {
                    ItemWidgetDayCounter dayCounter = ((ItemHome[])homes)[i].itemMyWidget.itemWidgetDayCounter;
                    ItemWidgetDayCounter sourceDayCounter = h.itemMyWidget.itemWidgetDayCounter;
                    // Same copy as for the countdown, with the same four fields taken from h's
                    // itemWidgetDayCounter, which must be non-null.
                    dayCounter.style = sourceDayCounter.style;
                    dayCounter.time = sourceDayCounter.time;
                    dayCounter.arrIcon = sourceDayCounter.arrIcon;
                    dayCounter.content = sourceDayCounter.content;
                    ((AppIconView) ((LifecycleItem[]) items)[i].view).showPhoto();
                }
                break;

            // Styles 3, 7, 8 and unlisted ones land here: only the base step runs, with no
            // sub-object copy and no showPhoto redraw.
            default:
                super.applyHome(h);
                break;
        }


    }
}
