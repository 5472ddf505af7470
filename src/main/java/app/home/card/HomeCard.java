/*
 * Base layout for every home card: a header row with a square rounded icon beside a label over a
 * title, then a two-line description anchored below the header by id. Sizes and margins are
 * percentages of screen width, so cards scale with the display. Subclasses call setTheme and
 * setIconAndText in their constructors, add their own views below the description, and override
 * setItemHome calling super first so itemHome is stored before they read it.
 */
package app.home.card;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.download.ui.ClickAction;
import app.home.LauncherUtils;
import colorpicker.dialog.MultiTypeDelegate;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public abstract class HomeCard extends RelativeLayout {
   public static final int TYPE_DEFAULT = 0;
   public final ImageView icon;
   public final MyText label;
   public final MyText titleText;
   public ItemHome itemHome;
   public final MyText description;
   public MultiTypeDelegate widgetSetting;

   public HomeCard(Context context) {
      super(context);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      // 3.7% of screen width; on 1080 px this is 39.96, truncated to 39, and it is also the
      // header's top margin.
      int padding = (int)((float)widthPixels * 3.7F / 100.0F);
      LinearLayout header = new LinearLayout(context);
      // Id 121 is the anchor the description uses to sit below the header.
      header.setId(121);
      header.setPadding(padding, 0, padding, 0);
      header.setGravity(Gravity.CENTER_VERTICAL);
      header.setOrientation(LinearLayout.HORIZONTAL);
      RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(-1, -2);
      headerParams.setMargins(0, padding, 0, 0);
      this.addView(header, headerParams);
      this.icon = new ImageView(context);
      // The icon is a square of 7.7% of width, 83 px on a 1080 px screen.
      header.addView(this.icon, (int)((float)widthPixels * 7.7F / 100.0F), (int)((float)widthPixels * 7.7F / 100.0F));
      LinearLayout textColumn = new LinearLayout(context);
      textColumn.setOrientation(LinearLayout.VERTICAL);
      // Zero width with weight 1 lets the text column take the rest of the header after the icon.
      LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
      columnParams.setMargins((int)((float)widthPixels * 2.4F / 100.0F), 0, 0, 0);
      header.addView(textColumn, columnParams);
      this.label = new MyText(context);
      this.label.setSingleLine();
      this.label.applyResponsiveStyle(4.0F, 500);
      textColumn.addView(this.label, -2, -2);
      this.titleText = new MyText(context);
      this.titleText.setSingleLine();
      this.titleText.setTextSize(0, (float)widthPixels * 2.6F / 100.0F);
      this.titleText.applyResponsiveStyle(2.5F, 400);
      textColumn.addView(this.titleText, -2, -2);
      this.description = new MyText(context);
      this.description.applyResponsiveStyle(2.8F, 400);
      this.description.setGravity(Gravity.CENTER_VERTICAL);
      // Id 122 is what subclasses anchor their own content below.
      this.description.setId(122);
      // Two lines are reserved even for short text, keeping card heights steady.
      this.description.setLines(2);
      RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(-2, -2);
      descriptionParams.addRule(RelativeLayout.BELOW, header.getId());
      // Integer math gives 5/4 of the padding, 39 * 5 / 4 = 48 on 1080 px.
      int sideMargin = padding * 5 / 4;
      int verticalMargin = widthPixels / 100;
      descriptionParams.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
      this.addView(this.description, descriptionParams);
      this.setOnClickListener(new ClickAction(4));
   }

   public final void setIconAndText(int iconRes, int labelRes) {
      // Same 7.7% size as the icon view, so Glide loads the drawable at exactly the displayed
      // size.
      int iconSize = (int)((float)this.getResources().getDisplayMetrics().widthPixels * 7.7F / 100.0F);
      RequestOptions options = new RequestOptions()
              .override(iconSize, iconSize).transform(new CenterCrop(), new RoundedCorners(iconSize * 42 / 180));
      ImageView iconView = this.icon;
      Glide.with(iconView).load(iconRes).apply(options).into(iconView);
      this.label.setText(labelRes);
   }

   public void setItemHome(ItemHome itemHome) {
      this.itemHome = itemHome;
   }

   /**
    * Only stores the listener; nothing in this class calls it.
    */
   public void setOnWidgetSetting(MultiTypeDelegate listener) {
      this.widgetSetting = listener;
   }

   /**
    * Dark uses a near-black background with a white label and grey title and description; light
    * uses white (-1) with darker greys. Either branch replaces the whole card background.
    */
   public void setTheme(boolean dark) {
      MyText labelView = this.label;
      MyText titleView = this.titleText;
      MyText descriptionView = this.description;
      if (dark) {
         Context context = this.getContext();
         this.setBackground(LauncherUtils.createLargeCornerDrawable(Color.parseColor("#1c1c1e"), context));
         descriptionView.setTextColor(Color.parseColor("#8e8e8f"));
         titleView.setTextColor(Color.parseColor("#8e8e8f"));
         labelView.setTextColor(Color.WHITE);
      } else {
         this.setBackground(LauncherUtils.createLargeCornerDrawable(-1, this.getContext()));
         descriptionView.setTextColor(Color.parseColor("#7f7f7f"));
         titleView.setTextColor(Color.parseColor("#b4b4b4"));
         labelView.setTextColor(Color.parseColor("#333333"));
      }

   }

   public void setTitle(String title) {
      this.titleText.setText(title);
   }
}
