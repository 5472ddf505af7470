/*
 * Builds one of two settings screens on top of SettingHeader, chosen by the constructor's type.
 * Type 1 gives a layout editor with a live icon preview, icon and label size sliders, a label
 * color swatch, setting rows and a light/dark theme chooser. Any other type gives a single
 * full-height list for picking app icons. The same public fields hold different objects in each
 * mode, so each cast depends on the mode and on what other classes assign afterwards. In layout
 * mode, moving a slider updates the ItemSetting and redraws the preview, and saving stores the
 * settings and broadcasts a change before the host activity finishes.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import app.iconpicker.IconSettingListener;
import app.ui.SeekBarListener;
import app.ui.SeekBarView;
import app.ui.SettingHeader;
import app.ui.SettingRow;
import app.ui.ShadowCircleView;
import app.views.PhoneIconView;
import app.views.ThemeChooserView;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.ralsarix.ilauncher.lite.activity.layout.ActivityChangeLayout;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import settings.theme.ThemeClickListener;
import settings.theme.ThemeSettingListener;

public class ChangeIconLayout extends SettingHeader implements IconSettingListener, ThemeSelectionListener, SeekBarListener {
    /**
     * The constructor only compares type with 1, so this value selects the icon-list mode.
     */
    public static final int DEFAULT_TYPE = 0;

    // cac truong dung chung cho ca hai che do (doi icon / cai dat bo cuc)
    public Object host;
    /**
     * Holds the Activity context in icon mode and the PhoneIconView preview in layout mode;
     * applySize casts it to PhoneIconView, so it only works in layout mode.
     */
    public final KeyEvent.Callback owner;
    /**
     * Holds the RecyclerView in icon mode and the label-size SeekBarView with id 124 in layout
     * mode.
     */
    public final View textSizeBar;
    /**
     * Holds the ItemSetting in layout mode; in icon mode it stays null until ChangeIconCallback
     * stores the activity's loader in it.
     */
    public Object setting2;
    /**
     * Holds the icon-size SeekBarView with id 123 in layout mode; in icon mode it receives the
     * ActivityChangeIcon, which applyIconAnim and ChooseImageClick cast it to.
     */
    public Object iconSizeBar;
    /**
     * The ShadowCircleView swatch showing the saved label color; it is only set in layout mode.
     */
    public Object colorPicker;
    /**
     * Holds the light theme chooser in layout mode and the activity's main layout in icon mode.
     */
    public ViewGroup lightOption;
    /**
     * Holds the dark theme chooser in layout mode and, in icon mode, the MultiTypeAdapter that
     * applyIconAnim notifies.
     */
    public Object darkOption;

    public ChangeIconLayout(Context context, int type) {
        super(context);
        // Only type 1 builds the layout editor. Every other value, including DEFAULT_TYPE, takes
        // this branch and returns early, leaving the layout-mode fields unset.
        if (type != 1) {
            // che do doi icon: chi co mot danh sach
            owner = (Activity) context;
            setTitle(R.string.change_icon);
            LinearLayout listSection = addSection(4);
            LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) listSection.getLayoutParams();
            listParams.bottomMargin = 0;
            // A zero height with weight 1 makes the list section fill the space left under the
            // title, instead of wrapping its content.
            listParams.height = 0;
            listParams.weight = 1.0f;
            listSection.setLayoutParams(listParams);
            RecyclerView recyclerView = new RecyclerView(context);
            textSizeBar = recyclerView;
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setHasFixedSize(true);
            // -1 for both sizes is MATCH_PARENT, so the list fills the weighted section.
            listSection.addView(recyclerView, -1, -1);
            return;
        }
        // che do cai dat bo cuc
        setting2 = PrefsHelper.getAppSetting(context);
        setTitle(R.string.layout);

        addSectionTitle(R.string.icon, ((ItemSetting) setting2).themeLight);

        LinearLayout section = addSection(0);
        section.setGravity(Gravity.CENTER_HORIZONTAL);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Slider rows are a seventh of the screen width tall, which is 154 pixels on a
        // 1080-pixel-wide screen.
        int heightSeek = (int) (dm.widthPixels / 7f);

        float screen_w = (float) dm.widthPixels;

        // The preview gets the current settings at once, so it shows the saved sizes before any
        // slider moves.
        owner = new PhoneIconView(context);
        ((PhoneIconView) owner).applySetting((ItemSetting) setting2);


        // The preview box is 23% wide and 24.4% tall, both measured against screen width; at 1080
        // pixels that is 248 by 263.
        LinearLayout.LayoutParams layoutParamsIconView = new LinearLayout.LayoutParams((int) (screen_w * 23 / 100f), (int) (screen_w * 24.4f / 100f));
        // The top margin is a 40th and the bottom margin a 50th of the width, which is 27 and 21
        // pixels at 1080.
        layoutParamsIconView.setMargins(0, (int) (dm.widthPixels / 40f), 0, (int) (dm.widthPixels / 50f));

        section.addView((View) owner, layoutParamsIconView);
        TextView iconLabel = new TextView(context);
        iconLabel.setText(R.string.icon);
        iconLabel.setTextColor(Color.BLACK);
        iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen_w * 3.4f / 100); // tinh theo ti le chieu rong man hinh

        // The horizontal padding is a 25th of the width and the top padding an 80th, which is 43
        // and 13 pixels at 1080.
        iconLabel.setPadding((int) (dm.widthPixels / 25f), (int) (dm.widthPixels / 80f), (int) (dm.widthPixels / 25f), 0);

        section.addView(iconLabel, -1, -2);

        // Id 123 lets applySize tell this slider apart from the label slider; its progress starts
        // from the saved sizeIcon within 0 to 100.
        iconSizeBar = new SeekBarView(context);
        ((SeekBarView) iconSizeBar).setId(123);
        ((SeekBarView) iconSizeBar).setMax(100);
        ((SeekBarView) iconSizeBar).setProgress(((ItemSetting) setting2).sizeIcon);
        ((SeekBarView) iconSizeBar).mode = 1;
        ((SeekBarView) iconSizeBar).invalidate();
        ((SeekBarView) iconSizeBar).setOnSeekBarChange(this);

        section.addView((SeekBarView) iconSizeBar, -1, heightSeek);


        TextView iconLabel2 = new TextView(context);
        iconLabel2.setText(R.string.label);
        iconLabel2.setTextColor(Color.BLACK);
        iconLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen_w * 3.4f / 100); // tinh theo ti le chieu rong man hinh
        iconLabel2.setPadding((int) (dm.widthPixels / 25f), (int) (dm.widthPixels / 80f), (int) (dm.widthPixels / 25f), 0);

        LinearLayout.LayoutParams layoutParamsIconLabel2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParamsIconLabel2.setMargins(0, (int) (dm.widthPixels / 80f), 0, 0);
        section.addView(iconLabel2, layoutParamsIconLabel2);

        textSizeBar = new SeekBarView(context);
        // This id only has to differ from 123, because applySize sends every other id to sizeText.
        textSizeBar.setId(124);
        ((SeekBarView) textSizeBar).setMax(100);
        ((SeekBarView) textSizeBar).setProgress(((ItemSetting) setting2).sizeText);
        ((SeekBarView) textSizeBar).mode = 1;
        textSizeBar.invalidate();
        ((SeekBarView) textSizeBar).setOnSeekBarChange(this);

        section.addView(textSizeBar, -1, heightSeek);


        LinearLayout colorOptionRow = new LinearLayout(context); // tao thanh option color cho ten icon
        colorOptionRow.setOrientation(LinearLayout.HORIZONTAL);
        colorOptionRow.setGravity(Gravity.CENTER_VERTICAL);

        // The color row and the option rows below are 14% of the screen width tall, computed in
        // integers: 1080 * 14 / 100 = 151.
        int colory = dm.widthPixels * 14 / 100;
        LinearLayout.LayoutParams layoutParamsColorOptionRow = new LinearLayout.LayoutParams(-1, colory);
        layoutParamsColorOptionRow.setMargins(0, 0, (int) (dm.widthPixels / 50f), (int) (dm.widthPixels / 50f));
        section.addView(colorOptionRow, layoutParamsColorOptionRow);


        TextView colorLabel = new TextView(context);
        colorLabel.setText(R.string.color_label);
        colorLabel.setTextColor(Color.BLACK);
        colorLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen_w * 3.4f / 100);
        colorLabel.setPadding((int) (dm.widthPixels / 25f), (int) (dm.widthPixels / 80f), (int) (dm.widthPixels / 25f), 0);
        // Weight 1 lets the label take the rest of the row, leaving room for the swatch.
        LinearLayout.LayoutParams layoutParamsSeekLabel = new LinearLayout.LayoutParams(-1, -2, 1f);

        colorOptionRow.addView(colorLabel, layoutParamsSeekLabel);
        colorPicker = new ShadowCircleView(context);
        // The swatch is colory wide and matches the row height, so it is square.
        colorOptionRow.addView((ShadowCircleView) colorPicker, colory, -1);
        ((ShadowCircleView) colorPicker).setOnClickListener(new ThemeClickListener(this, 0));
        ((ShadowCircleView) colorPicker).setColor(((ItemSetting) setting2).colorText);


        addSectionTitle(R.string.other, ((ItemSetting) setting2).themeLight);

        LinearLayout fooLayout = addSection(0); // tao cac tuy chon khac
        int heightOption = dm.widthPixels * 14 / 100;

        SettingRow navdow = new SettingRow(context);
        navdow.bindSetting((ItemSetting) setting2, R.string.show_navigation_bar, ((ItemSetting) setting2).isShowNavigation);
        // The second argument tells this row (0) apart from the phone-style row (1) and the
        // auto-theme row (2), which use the same listener type.
        navdow.setStatusResult(new ThemeSettingListener(this, 0));
        LinearLayout.LayoutParams layoutParamsNav = new LinearLayout.LayoutParams(-1, heightOption);
        layoutParamsNav.setMargins(0, 0, (int) (dm.widthPixels / 50f), (int) (dm.widthPixels / 50f));
        fooLayout.addView(navdow, layoutParamsNav);

        addDivider(fooLayout, ((ItemSetting) setting2).themeLight);

        SettingRow phone8Row = new SettingRow(context);
        phone8Row.bindSetting((ItemSetting) setting2, R.string.style_phone_8, ((ItemSetting) setting2).stylePhone8);
        phone8Row.setStatusResult(new ThemeSettingListener(this, 1));
        LinearLayout.LayoutParams layoutParamsPhone8Row = new LinearLayout.LayoutParams(-1, heightOption);
        layoutParamsPhone8Row.setMargins(0, 0, (int) (dm.widthPixels / 50f), (int) (dm.widthPixels / 50f));
        fooLayout.addView(phone8Row, layoutParamsPhone8Row);

        addSectionTitle(R.string.theme, ((ItemSetting) setting2).themeLight);

        LinearLayout llThemeList = addSection(0);
        LinearLayout themeOptionsLayout = new LinearLayout(context);
        themeOptionsLayout.setOrientation(LinearLayout.HORIZONTAL);

        llThemeList.addView(themeOptionsLayout, -1, -2);
        // The labels start black and switch to white on the dark theme once all three exist.
        if (!((ItemSetting) setting2).themeLight) {
            iconLabel.setTextColor(Color.WHITE);
            iconLabel2.setTextColor(Color.WHITE);
            colorLabel.setTextColor(Color.WHITE);
        }

        // Exactly one chooser is marked, following themeLight: light when it is true, dark when it
        // is false.
        lightOption = new ThemeChooserView(context);
        ((ThemeChooserView) lightOption).bind(R.string.light, R.drawable.im_theme_light);
        ((ThemeChooserView) lightOption).setImChoose(((ItemSetting) setting2).themeLight);
        themeOptionsLayout.addView(lightOption, new LinearLayout.LayoutParams(0, -2, 1f));

        darkOption = new ThemeChooserView(context);
        ((ThemeChooserView) darkOption).bind(R.string.dark, R.drawable.im_theme_dark);
        ((ThemeChooserView) darkOption).setImChoose(!((ItemSetting) setting2).themeLight);
        themeOptionsLayout.addView((ThemeChooserView) darkOption, new LinearLayout.LayoutParams(0, -2, 1f));

        // ThemeClickListener codes 1 and 2 tell the light and dark choosers apart; code 0 was
        // given to the color swatch.
        lightOption.setOnClickListener(new ThemeClickListener(this, 1));
        ((ThemeChooserView) darkOption).setOnClickListener(new ThemeClickListener(this, 2));

        addDivider(llThemeList, ((ItemSetting) setting2).themeLight);

        SettingRow autoRow = new SettingRow(context);
        autoRow.bindSetting((ItemSetting) setting2, R.string.auto, ((ItemSetting) setting2).isAutoTheme);
        autoRow.setStatusResult(new ThemeSettingListener(this, 2));
        LinearLayout.LayoutParams layoutParamsNav2 = new LinearLayout.LayoutParams(-1, heightOption);
        layoutParamsNav2.setMargins(0, 0, (int) (dm.widthPixels / 50f), (int) (dm.widthPixels / 50f));
        llThemeList.addView(autoRow, layoutParamsNav2);

        // This call comes last because it animates lightOption and darkOption, which must already
        // exist.
        updateAutoThemeAlpha();
    }

    @Override
    public void saveAndFinish() {
        sendSettingsChanged();
        // Settings are saved and broadcast before the host is finished. host must be an
        // ActivityChangeLayout, and -1 is RESULT_OK.
        ActivityChangeLayout actParent = (ActivityChangeLayout) host;
        actParent.setResult(-1);
        actParent.finish();
    }


    public final void updateAutoThemeAlpha() {
        // With auto theme on, both choosers fade to half opacity over 300 ms; otherwise both
        // return to full opacity. This needs layout mode, where both are ThemeChooserView.
        if (((ItemSetting) setting2).isAutoTheme) {
            ((ThemeChooserView) lightOption).animate().alpha(0.5f).setDuration(300).start();
            ((ThemeChooserView) darkOption).animate().alpha(0.5f).setDuration(300).start();
        } else {
            ((ThemeChooserView) lightOption).animate().alpha(1f).setDuration(300).start();
            ((ThemeChooserView) darkOption).animate().alpha(1f).setDuration(300).start();
        }
    }
    public final void addDivider(LinearLayout parent, boolean themeLight) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = null;
        if (themeLight) {
            divider.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            divider.setBackgroundColor(Color.parseColor("#333333"));
        }
        int dim = (int) (dm.widthPixels / 25f);
        dividerParams = new LinearLayout.LayoutParams(-1, 1 * 2);
        dividerParams.setMargins(dim, 0, dim, 0);
        parent.addView(divider, dividerParams);
    }

    public final void addSectionTitle(int itemTitle, boolean themeLight) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        MyText section = new MyText(getContext());
        section.setText(itemTitle);
        if (themeLight) {
            section.setTextColor(Color.BLACK);
        } else {
            section.setTextColor(Color.WHITE);
        }
        section.applyResponsiveStyle(4.4f, 600);
        section.setPadding((int) (dm.widthPixels / 25f), (int) (dm.widthPixels / 80f), (int) (dm.widthPixels / 25f), 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        // The vertical margins use integer division by 50, which gives 21 pixels at 1080.
        layoutParams2.setMargins(0, dm.widthPixels / 50, 0, dm.widthPixels / 50);
        // Titles are added to this view itself; the rows under them go into the sections returned
        // by addSection.
        addView(section, layoutParams2);
    }

    @Override
    public void applySize(View seekBar, long i) {
        // Any id other than 123 counts as the label slider. The long progress is narrowed to int,
        // and the preview is refreshed after either change.
        if (seekBar.getId() == 123) {
            ((ItemSetting) setting2).sizeIcon = (int) i;
        } else {
            ((ItemSetting) setting2).sizeText = (int) i;
        }
        ((PhoneIconView) owner).applySetting((ItemSetting) setting2);
    }

    /**
     * 1 and 2 are stored as animation codes. Any other value is treated as a drawable resource and
     * saved as a square JPEG one sixth of the screen width. Requires host to be an ItemHome,
     * darkOption a MultiTypeAdapter and iconSizeBar an ActivityChangeIcon.
     */
    public final void applyIconAnim(int res) {
        // Nếu res không phải animation đặc biệt (1 hoặc 2)
        // -> đây là drawable resource
         if (res != 1 && res != 2) {
            // Không dùng animation đặc biệt
            ((ItemHome) host).itemAppSave.iconAnim = 0;

            // Kích thước icon: 1/6 chiều rộng màn hình
            int size = getResources().getDisplayMetrics().widthPixels / 6;

            // Tạo Bitmap có nền trắng
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The white fill shows through transparent parts of the drawable, because JPEG keeps
            // no alpha channel.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);

            // Lấy Drawable từ resource
            Drawable drawable = getContext().getDrawable(res);
            // A resource that yields no drawable still produces a plain white icon file.
            if (drawable != null) {
                // Scale và vẽ lên bitmap
                drawable.setBounds(new Rect(0, 0, size, size));
                // Setting the bounds to the whole bitmap scales the drawable to fill it, for
                // example 180 by 180 on a 1080-pixel-wide screen.
                drawable.draw(canvas);
            }

            // Xóa icon cũ (nếu có)
            LauncherUtils.runAsync(((ItemHome) host).itemAppSave.pathIcon);

            // Tạo file lưu mới
            String filePath = LauncherUtils.getIconAppDir(getContext()) + "/" + System.currentTimeMillis() + ".jpg";

            // Lưu bitmap thành JPEG
            LauncherUtils.saveJpeg(filePath, bitmap);
            // The bitmap is recycled after saveJpeg and is not used again in this method.
            bitmap.recycle();

            // Cập nhật đường dẫn icon mới
            ((ItemHome) host).itemAppSave.pathIcon = filePath;

        } else {
            // Dùng animation đặc biệt (1 hoặc 2)
            ((ItemHome) host).itemAppSave.iconAnim = res;
        }

        // Cập nhật adapter để hiển thị thay đổi
        ((MultiTypeAdapter) darkOption).notifyHomeChanged((ItemHome) host);

        // Báo cho activity biết icon đã thay đổi
        ((ActivityChangeIcon) iconSizeBar).sendIconChange((ItemHome) host);
    }


    @Override
    public void sendSettingsChanged() {
        // The setting is stored first, then a broadcast with a fixed action string announces the
        // change.
        PrefsHelper.saveAppSetting(getContext(), (ItemSetting) setting2);
        getContext().sendBroadcast(new Intent("com.ralsarix.ilauncher.lite.setting_change"));
    }
}
