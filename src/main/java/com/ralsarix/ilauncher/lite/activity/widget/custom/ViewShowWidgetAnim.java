/*
 * Builds, entirely in code, a panel for previewing animated widgets. It holds a thin centred bar,
 * a small app card with the app name, a close button, a title and description, four overlapping
 * preview cards, a row of dots and a full-width add button. Every size and margin is a fraction of
 * the screen width in pixels, so the panel scales with the display. folderCards holds the four
 * cards with their indexes, and setFolderState pushes pageFolder to each of them and to the dot
 * indicator. Light or dark colours are chosen once, from the saved app setting, at construction.
 */
package com.ralsarix.ilauncher.lite.activity.widget.custom;

import lifecycle.LifecycleItem;

import app.ui.DotIndicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.download.ui.ClickAction;

import app.home.PrefsHelper;

import app.widget2.AddWidgetClickListener;
import sizepicker.SizeResultListener;

import colorpicker.dialog.MultiTypeDelegate;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import widget.WidgetTouchHandler;

public class ViewShowWidgetAnim extends RelativeLayout {
    public LifecycleItem[] folderCards;
    public int pageFolder;
    public SizeResultListener sizeListener;

    public DotIndicator dotsView;

    public ViewShowWidgetAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemSetting appSetting = PrefsHelper.getAppSetting(context);
        setOnClickListener(new ClickAction(2));

        // All measurements below derive from this width. With widthPixels 1080, the bar is 103 by
        // 14 pixels with a top margin of 25, because the int cast truncates each float product.
        int spaceW = getResources().getDisplayMetrics().widthPixels;

        View v1 = new View(context);
        v1.setBackgroundResource(R.drawable.bg_view_close);
        int wView1 = (int) (9.6f * spaceW / 100f);
        int hView1 = (int) (1.3f * spaceW / 100f);
        LayoutParams params = new LayoutParams(wView1, hView1);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(0, (int) (2.4f * spaceW / 100f), 0, 0);
        addView(v1, params);
        setOnTouchListener(new WidgetTouchHandler(getContext(), new MultiTypeDelegate(this, 24)));
        // With a width of 1080, 60.48 truncates to 60 and marginPadding is 30.
        int marginHorizontal = (int) (spaceW * 5.6f / 100f);
        int marginPadding = marginHorizontal / 2;

        CardView vFolder = new CardView(context, null);
        // Fixed ids let the RelativeLayout rules below (END_OF, ALIGN_TOP, ABOVE, BELOW) find
        // their anchors, so each anchor is given its id before any rule calls getId on it.
        vFolder.setId(6001);
        // Integer arithmetic multiplies before dividing: 1080 * 2 / 25 = 86, which gives a corner
        // radius of 86 * 42 / 180 ≈ 20.07 and an elevation of 16.2.
        int w = spaceW * 2 / 25;
        float radius = w * 42f / 180f;
        float eFolder = 1.5f * spaceW / 100f;
        vFolder.setCardElevation(eFolder);
        vFolder.setRadius(radius);
        LayoutParams paramsFolder = new LayoutParams(w, w);
        paramsFolder.setMargins(marginHorizontal, marginHorizontal, marginPadding, 0);
        addView(vFolder, paramsFolder);

        //BACKGROUND FOLDER
        ImageView myFolderIc = new ImageView(context);
        myFolderIc.setId(600);
        myFolderIc.setImageResource(R.drawable.ic_widget_setting);
        vFolder.addView(myFolderIc, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        MyText folderTv = new MyText(context);
        folderTv.setTextColor(Color.BLACK);
        folderTv.setGravity(Gravity.CENTER_VERTICAL);
        folderTv.setText(R.string.app_name);
        folderTv.applyResponsiveStyle(3.5f, 500);
        LayoutParams paramsTv = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The app name sits at the end side of the small card and spans its height through the top
        // and bottom alignments.
        paramsTv.addRule(END_OF, vFolder.getId());
        paramsTv.addRule(ALIGN_TOP, vFolder.getId());
        paramsTv.addRule(ALIGN_BOTTOM, vFolder.getId());
        addView(folderTv, paramsTv);

        //close
        ImageView imClose = new ImageView(context);
        imClose.setOnClickListener(new AddWidgetClickListener(this, 0));
        imClose.setBackgroundResource(R.drawable.bg_im_close);
        imClose.setImageResource(R.drawable.ic_close_widget);
        // 1080 * 3 / 50 = 64, used both for the square close button and for the height of the dot
        // row.
        int spaceClose = spaceW * 3 / 50;
        LayoutParams paramsClose = new LayoutParams(spaceClose, spaceClose);
        paramsClose.addRule(ALIGN_PARENT_END);
        paramsClose.setMargins(0, marginHorizontal, marginHorizontal, 0);
        addView(imClose, paramsClose);

        //add widget
        LinearLayout vAdd = new LinearLayout(context);
        vAdd.setId(601);
        vAdd.setOrientation(LinearLayout.HORIZONTAL);
        vAdd.setOnClickListener(new AddWidgetClickListener(this, 1));
        vAdd.setGravity(Gravity.CENTER);
        // 1080 * 13 / 100 gives a button 140 pixels high.
        int btnHeight = spaceW * 13 / 100;

        LayoutParams paramsAdd = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                btnHeight);
        paramsAdd.addRule(ALIGN_PARENT_BOTTOM);
        paramsAdd.setMargins(marginHorizontal, 0, marginHorizontal, marginPadding);
        addView(vAdd, paramsAdd);

        ImageView imageAdd = new ImageView(context);
        imageAdd.setImageResource(R.drawable.ic_add_widget_setting);

        // With a width of 1080, the icon is 47 by 47 and the text beside it gets 17 pixels of side
        // padding.
        int wAdd = (int) (4.4f * spaceW / 100f);
        vAdd.addView(imageAdd, wAdd, wAdd);
        vAdd.setBackgroundResource(R.drawable.sel_add_widget_blue);

        MyText tvAdd = new MyText(context);
        tvAdd.applyResponsiveStyle(4, 500);
        tvAdd.setTextColor(Color.WHITE);
        tvAdd.setText(R.string.add_widget);
        int pPadding = (int) (spaceW * 1.6f / 100f);
        tvAdd.setPadding(pPadding, 0, pPadding, 0);
        vAdd.addView(tvAdd, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        //dots
        dotsView = new DotIndicator(context);
        dotsView.setId(602);
        dotsView.selectedDrawable = R.drawable.dot_choose_widget;
        dotsView.defaultDrawable = R.drawable.dot_default_widget;
        LayoutParams paramsDots = new LayoutParams(LayoutParams.MATCH_PARENT, spaceClose);
        paramsDots.addRule(ABOVE, vAdd.getId());

        // 1080 * 6 / 100 = 64; this spacing is reused for the dots' bottom margin and the title's
        // margins.
        int dp24 = spaceW * 6 / 100;
        paramsDots.setMargins(0, 0, 0, dp24);
        addView(dotsView, paramsDots);
        // The 4 here matches the length of folderCards.
        dotsView.buildDots(0, 4);

        // Only the field is reset here; setFolderState is what carries a page value to the cards
        // and dots.
        pageFolder = 0;

        MyText tvAnim = new MyText(context);
        tvAnim.setId(603);
        tvAnim.setTextColor(Color.BLACK);
        tvAnim.setText(R.string.anim_widget);
        tvAnim.applyResponsiveStyle(5.6f, 600);
        LayoutParams paramsAnim = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsAnim.addRule(BELOW, vFolder.getId());
        paramsAnim.addRule(CENTER_HORIZONTAL);
        paramsAnim.setMargins(dp24, dp24, dp24, 0);
        addView(tvAnim, paramsAnim);

        MyText tvContent = new MyText(context);
        tvContent.setId(965);
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvContent.setTextColor(Color.parseColor("#b4b1ab"));
        tvContent.setText(R.string.content_widget_anim);
        tvContent.applyResponsiveStyle(4, 400);

        LayoutParams paramsTvContent = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTvContent.addRule(BELOW, tvAnim.getId());
        paramsTvContent.addRule(CENTER_HORIZONTAL);
        // With a width of 1080, the description gets 120 pixels of side margin and a top gap of
        // 1080 / 200 = 5.
        int margin = spaceW / 9;
        paramsTvContent.setMargins(margin, spaceW / 200, margin, 0);
        addView(tvContent, paramsTvContent);

        // For a width of 1080, wFolder is 453 and hFolder2 is 842, giving cards of 226 by 226, 453
        // by 453, 842 wide by 388 high, and 842 by 842. The second argument numbers the cards 0 to
        // 3 in array order, and the third repeats each card's width.
        folderCards = new LifecycleItem[4];
        int wFolder = spaceW * 42 / 100;
        int hFolder2 = spaceW * 78 / 100;
        folderCards[0] = new LifecycleItem(createCard(context, wFolder / 2, wFolder / 2), 0, wFolder / 2, 1);
        folderCards[1] = new LifecycleItem(createCard(context, wFolder, wFolder), 1, wFolder, 1);
        folderCards[2] = new LifecycleItem(createCard(context, hFolder2, spaceW * 36 / 100), 2, hFolder2, 1);
        folderCards[3] = new LifecycleItem(createCard(context, hFolder2, hFolder2), 3, hFolder2, 1);

        // The theme is read once, here at construction, so a later change of the setting needs a
        // new view.
        if (appSetting.themeLight) {
            tvAnim.setTextColor(Color.BLACK);
            folderTv.setTextColor(Color.BLACK);
            setBackgroundResource(R.drawable.bg_sv_setting);
        } else {
            tvAnim.setTextColor(Color.WHITE);
            folderTv.setTextColor(Color.WHITE);
            setBackgroundResource(R.drawable.bg_sv_setting_dark);
            dotsView.selectedDrawable = R.drawable.dot_choose;
            dotsView.defaultDrawable = R.drawable.dot_default;
        }
    }

    /**
     * Every card's update gets the same pageFolder before the dot indicator is moved to it, so
     * callers set pageFolder first and then call this.
     */
    public static void setFolderState(ViewShowWidgetAnim view) {
        for (LifecycleItem item : view.folderCards) {
            item.update(view.pageFolder);
        }
        view.dotsView.setPageShowFolder(view.pageFolder);
    }

    /**
     * Adds the card to this layout as a side effect and returns it. CENTER_IN_PARENT stacks every
     * card on the same centre, and the pivot at the card's middle makes scaling and rotation act
     * around that centre. Elevation is h / 5, so the 842-high card gets 168.4 and the 226-high
     * card gets 45.2; the radius is widthPixels * 5 / 90, which is 60 for a width of 1080.
     */
    public final CardView createCard(Context context, int w, int h) {
        CardView imageFolder = new CardView(context, null);
        imageFolder.setCardBackgroundColor(Color.parseColor("#efefef"));
        imageFolder.setRadius(context.getResources().getDisplayMetrics().widthPixels * 5f / 90f);
        imageFolder.setCardElevation(h / 5f);
        LayoutParams iFolder = new LayoutParams(w, h);
        iFolder.addRule(CENTER_IN_PARENT);
        addView(imageFolder, iFolder);
        imageFolder.setPivotX(w / 2f);
        imageFolder.setPivotY(h / 2f);
        return imageFolder;
    }

    /**
     * Replaces any earlier listener; ActivityMelvaZa sets it in onCreate.
     */
    public void setOnSizeResult(SizeResultListener sizeResult) {
        this.sizeListener = sizeResult;
    }
}
