/*
 * Builds a widget details card entirely in code: a top handle, a rounded preview icon with a title
 * beside it, a close button, a folder name and hint, a hidden app list, page dots, a setting
 * button and an add-widget bar along the bottom. Sizes, margins and paddings are fractions of the
 * screen width in pixels, so the layout scales with the display. Drags go to a WidgetTouchHandler,
 * while the close button, add bar and setting button share WidgetClickListener with action codes
 * 0, 1 and 2. Callers fill itemHolder, providerInfo, itemSetting and configResult after
 * construction, and window attach and detach are passed on to the holder's lifecycle items.
 */
package widget;

import app.download.ui.ClickAction;
import app.ui.DotIndicator;
import app.widget.ItemActionListener;

import lifecycle.LifecycleItem;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.a0_2;
import com.google.android.gms.internal.ads.l20;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import widgetpage.BaseWidgetPage;

import dialog.LoadingDialog;

public final class WidgetCard extends RelativeLayout {
    public static final int NONE = 0;
    public final Handler handler;
    public final ImageView previewImage, settingButton;
    public final MyText titleText;
    public final RecyclerView appList;
    public final MyText folderNameText, hintText;
    /**
     * Loading dialog that WidgetClickListener shows while the add-bar work for a type 6 item runs
     * on a background thread.
     */
    public final LoadingDialog thumbnailLoader;
    public final DotIndicator pageDots;
    public final LinearLayout addWidgetBar;
    /**
     * When non-null, the add bar binds this system app widget; when null, it adds the holder's
     * current item directly or through the background path.
     */
    public AppWidgetProviderInfo providerInfo;
    public ItemSetting itemSetting;
    /**
     * Read by WidgetClickListener for the add and setting actions.
     */
    public ItemActionListener configResult;
    /**
     * Page holder whose current item the add bar and setting button act on; it must be set before
     * those clicks or setFolderShown.
     */
    public BaseWidgetPage itemHolder;
    /**
     * Page passed to pageDots by setFolderShown; starts at 0.
     */
    public int pageIndex;

    public WidgetCard(Context context) {
        super(context);
        setOnClickListener(new ClickAction(5));
        // Every dimension below is a fraction of this width; the worked numbers assume 1080 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        View handle = new View(context);
        handle.setBackgroundResource(R.drawable.bg_view_close);
        // Handle bar centred at the top, 9.6% by 1.3% of width: 103 by 14 px at 1080, with a 25 px
        // top margin.
        LayoutParams handleParams = new RelativeLayout.LayoutParams((int) (9.6f * width / 100), (int) (1.3f * width / 100));
        handleParams.addRule(CENTER_HORIZONTAL);
        handleParams.setMargins(0, (int) (2.4f * width / 100), 0, 0);
        addView(handle, handleParams);
        // Touches anywhere on the card go to WidgetTouchHandler, which reports gestures to the l20
        // callback built around this card.
        setOnTouchListener(new WidgetTouchHandler(getContext(), new l20(this, 1)));
        int cardPadding = (int) (5.6f * width / 100);
        // previewSize is 8% of width, 1080 * 2 / 25 = 86 px, while cardPadding is (int) 60.48 = 60
        // px.
        int previewSize = width * 2 / 25;
        CardView previewCard = new CardView(context, null);
        previewCard.setCardElevation(1.5F * width / 100);
        // The corner radius keeps a 42:180 ratio to the icon size, so an 86 px icon gets about 20
        // px.
        previewCard.setRadius(42.0F * previewSize / (float) 180);
        // The IDs 6001, 601, 602, 603 and 965 let the RelativeLayout rules below refer to views,
        // so they must stay distinct among this card's children.
        previewCard.setId(6001);
        LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        previewParams.setMargins(cardPadding, cardPadding, cardPadding / 2, 0);
        addView(previewCard, previewParams);
        previewImage = new ImageView(context);
        previewImage.setId(600);
        previewCard.addView(previewImage, -1, -1);
        titleText = new MyText(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setText(com.karumi.dexter.R.string.app_name);
        titleText.applyResponsiveStyle(3.5f, 500);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        // END_OF, ALIGN_TOP and ALIGN_BOTTOM give the title the preview's height, so it is
        // centred vertically beside the icon.
        titleParams.addRule(RelativeLayout.END_OF, previewCard.getId());
        titleParams.addRule(RelativeLayout.ALIGN_TOP, previewCard.getId());
        titleParams.addRule(RelativeLayout.ALIGN_BOTTOM, previewCard.getId());
        addView(titleText, titleParams);
        ImageView closeButton = new ImageView(context);
        closeButton.setOnClickListener(new WidgetClickListener(this, 0));
        closeButton.setBackgroundResource(R.drawable.bg_im_close);
        closeButton.setImageResource(R.drawable.ic_close_widget);
        // The close button is 6% of width square (64 px at 1080) and is pinned to the top end
        // corner.
        LayoutParams closeParams = new RelativeLayout.LayoutParams(width * 3 / 50, width * 3 / 50);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.setMargins(0, cardPadding, cardPadding, 0);
        addView(closeButton, closeParams);
        addWidgetBar = new LinearLayout(context);
        addWidgetBar.setId(601);
        addWidgetBar.setOrientation(LinearLayout.HORIZONTAL);
        addWidgetBar.setOnClickListener(new WidgetClickListener(this, 1));
        addWidgetBar.setGravity(Gravity.CENTER);
        // The add bar spans the width at the bottom and is 13% tall (140 px at 1080); its side and
        // bottom margins are set later by setItemSetting.
        LayoutParams addBarParams = new RelativeLayout.LayoutParams(-1, width * 13 / 100);
        addBarParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(addWidgetBar, addBarParams);
        ImageView addIcon = new ImageView(context);
        addIcon.setImageResource(R.drawable.ic_add_widget_setting);
        int iconSize = (int) (4.4f * width / 100);
        addWidgetBar.addView(addIcon, iconSize, iconSize);
        MyText addWidgetText = new MyText(context);
        addWidgetText.applyResponsiveStyle(4.0f, 500);
        addWidgetText.setTextColor(Color.WHITE);
        addWidgetText.setText(R.string.add_widget);
        int textPadding = (int) (1.6f * width / 100);
        addWidgetText.setPadding(textPadding, 0, textPadding, 0);
        addWidgetBar.addView(addWidgetText, -2, -2);
        pageDots = new DotIndicator(context);
        pageDots.setId(602);
        pageDots.selectedDrawable = R.drawable.dot_choose_widget;
        pageDots.defaultDrawable = R.drawable.dot_default_widget;
        LayoutParams dotsParams = new RelativeLayout.LayoutParams(-1, width * 3 / 50);
        dotsParams.addRule(ABOVE, addWidgetBar.getId());
        // A 6% gap (64 px at 1080) below the dots, reused for the folder name margins.
        int dotsMargin = width * 6 / 100;
        dotsParams.setMargins(0, 0, 0, dotsMargin);
        addView(pageDots, dotsParams);
        pageIndex = 0;
        folderNameText = new MyText(context);
        folderNameText.setId(603);
        folderNameText.setTextColor(Color.BLACK);
        folderNameText.applyResponsiveStyle(5.6f, 600);
        LayoutParams folderNameParams = new RelativeLayout.LayoutParams(-2, -2);
        folderNameParams.addRule(BELOW, previewCard.getId());
        folderNameParams.addRule(CENTER_HORIZONTAL);
        folderNameParams.setMargins(dotsMargin, dotsMargin, dotsMargin, 0);
        addView(folderNameText, folderNameParams);
        hintText = new MyText(context);
        hintText.setId(965);
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        hintText.setTextColor(Color.parseColor("#b4b1ab"));
        hintText.applyResponsiveStyle(4.0f, 400);
        LayoutParams hintParams = new RelativeLayout.LayoutParams(-2, -2);
        hintParams.addRule(BELOW, folderNameText.getId());
        hintParams.addRule(CENTER_HORIZONTAL);
        // Hint side margins are a ninth of the width (120 px at 1080), with a 5 px top gap.
        int hintMargin = width / 9;
        hintParams.setMargins(hintMargin, width / 200, hintMargin, 0);
        addView(hintText, hintParams);
        appList = new RecyclerView(context);
        // With clipToPadding off, list items still draw inside the 2% side padding (21 px at 1080)
        // while scrolling.
        appList.setClipToPadding(false);
        int listPadding = width / 50;
        appList.setPadding(listPadding, 0, listPadding, 0);
        // The app list starts GONE and takes the same slot below the preview as the folder name
        // and hint.
        appList.setVisibility(GONE);
        LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -2);
        listParams.addRule(BELOW, previewCard.getId());
        listParams.setMargins(0, listPadding, 0, 0);
        addView(appList, listParams);
        int settingPadding = (int) (4.6f * width / 100);
        settingButton = new ImageView(context);
        settingButton.setPadding(settingPadding, settingPadding, settingPadding, settingPadding);
        settingButton.setImageResource(R.drawable.ic_setting);
        settingButton.setOnClickListener(new WidgetClickListener(this, 2));
        // The setting button is 17% of width square (183 px at 1080), with 4.6% padding (49 px)
        // around the icon.
        RelativeLayout.LayoutParams settingParams = new RelativeLayout.LayoutParams(width * 17 / 100, width * 17 / 100);
        settingParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // It sits at the end edge, over the add bar.
        settingParams.addRule(RelativeLayout.ABOVE, addWidgetBar.getId());
        addView(settingButton, settingParams);
        thumbnailLoader = new LoadingDialog(context);
        // Handler(Callback) binds to the constructing thread's Looper, so the card must be built
        // on a thread that has one, normally the main thread.
        handler = new Handler(new a0_2(this, 9));
    }

    /**
     * Precondition: itemHolder is set, otherwise this throws NullPointerException; the holder
     * shows or hides its folder and the dots mark pageIndex.
     */
    public final void setFolderShown(boolean shown) {
        itemHolder.showFolder(shown);
        pageDots.setPageShowFolder(pageIndex);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        BaseWidgetPage holder = this.itemHolder;
        if (holder != null) {
            // holder.items must really be a LifecycleItem array, or this cast throws
            // ClassCastException.
            LifecycleItem[] items = (LifecycleItem[]) holder.items;
            if (items != null) {
                int index = 0;

                for (int length = items.length; index < length; ++index) {
                    items[index].onAttach();
                }
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BaseWidgetPage holder = this.itemHolder;
        if (holder != null) {
            LifecycleItem[] items = (LifecycleItem[]) holder.items;
            if (items != null) {
                int index = 0;

                for (int length = items.length; index < length; ++index) {
                    items[index].onDetach();
                }
            }
        }

    }

    /**
     * Must run after construction because it edits the add bar's existing RelativeLayout params.
     * The bar's bottom margin doubles when navigation is shown, so at 1080 px it is 120 instead of
     * 60, with 60 on each side either way.
     */
    public void setItemSetting(ItemSetting setting) {
        this.itemSetting = setting;
        int widthSize = getResources().getDisplayMetrics().widthPixels;
        int standardPadding = (int) (5.6f * widthSize / 100);
        RelativeLayout.LayoutParams addBarParams = (RelativeLayout.LayoutParams) addWidgetBar.getLayoutParams();
        if (setting.isShowNavigation) {
            addBarParams.setMargins(standardPadding, 0, standardPadding, standardPadding * 2);
        } else {
            addBarParams.setMargins(standardPadding, 0, standardPadding, standardPadding);
        }
        // A light theme gets black title and folder text and any other theme white; the hint keeps
        // its fixed grey.
        boolean themeLight = setting.themeLight;
        TextView title = this.titleText;
        TextView folderName = this.folderNameText;
        if (themeLight) {
            folderName.setTextColor(Color.BLACK);
            title.setTextColor(Color.BLACK);
        } else {
            folderName.setTextColor(Color.WHITE);
            title.setTextColor(Color.WHITE);
        }
    }

    /**
     * WidgetClickListener casts this to HomeActionCallbacks, so any other type makes add and
     * setting clicks throw ClassCastException.
     */
    public void setWidgetConfigResult(ItemActionListener callback) {
        this.configResult = callback;
    }
}
