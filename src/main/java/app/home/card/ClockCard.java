/*
 * Builds the clock home card: the dark-themed base card plus a "city" caption and a rounded,
 * tappable row showing the selected city as "short name, country". The row reads from and writes
 * to the first entry of the home item's clock widget time-show list, so setItemHome must run
 * before updateCity.
 */
package app.home.card;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import app.home.LauncherUtils;

public final class ClockCard extends HomeCard {
   public static final int TYPE_DEFAULT2 = 0;
   public final MyText cityName;

   public ClockCard(Context context) {
      super(context);
      this.setIconAndText(R.drawable.clock_icon, R.string.title_clock);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      // Side margin is 3.8% of screen width; on a 1080 px screen that is 41.04, truncated to 41,
      // and the caption gets twice that on its left.
      int margin = (int)((float)widthPixels * 3.8F / 100.0F);
      this.setTheme(true);
      MyText cityLabel = new MyText(context);
      cityLabel.setTextColor(Color.parseColor("#98989e"));
      cityLabel.applyResponsiveStyle(2.9F, 400);
      // Id 12563 lets the city row below anchor itself to this caption.
      cityLabel.setId(12563);
      cityLabel.setText(R.string.city);
      RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
      labelParams.addRule(RelativeLayout.BELOW, this.description.getId());
      int verticalMargin = widthPixels / 100;
      labelParams.setMargins(margin * 2, verticalMargin, margin, verticalMargin);
      this.addView(cityLabel, labelParams);
      this.cityName = new MyText(context);
      this.cityName.setId(665);
      this.cityName.setTextColor(Color.parseColor("#e6a651"));
      this.cityName.applyResponsiveStyle(4.0F, 400);
      this.cityName.setGravity(Gravity.CENTER_VERTICAL);
      this.cityName.setSingleLine();
      this.cityName.setPadding(widthPixels / 20, 0, widthPixels / 50, 0);
      int background = Color.parseColor("#2c2c2e");
      // Row height is 12.4% of width (133.92 on 1080 px); the same float is passed whole to the
      // rounded drawable and truncated to 133 for the layout height.
      float rowHeight = (float)widthPixels * 12.4F / 100.0F;
      this.cityName.setBackground(LauncherUtils.createRoundedDrawable(rowHeight, background));
      RelativeLayout.LayoutParams cityParams = new RelativeLayout.LayoutParams(-1, (int)rowHeight);
      cityParams.setMargins(margin, 0, margin, 0);
      cityParams.addRule(RelativeLayout.BELOW, cityLabel.getId());
      this.addView(this.cityName, cityParams);
      this.cityName.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 28));
   }

   /**
    * Joins with ", ", so short name "NYC" and country "USA" give "NYC, USA"; a null part shows as
    * the text "null" through Java string concatenation.
    */
   private void setNameCity(ItemTimeShow timeShow) {
      String shortName = timeShow.shortname;
      String country = timeShow.nameCountry;
      shortName = shortName + ", " + country;
      this.cityName.setText(shortName);
   }

   /**
    * Updates the visible label and then copies the chosen entry into the first stored time show,
    * so itemHome must already be set and that list must not be empty.
    */
   public final void updateCity(ItemTimeShow timeShow) {
      this.setNameCity(timeShow);
      this.itemHome.itemMyWidget.itemWidgetClock.timeShows.get(0).copyFrom(timeShow);
   }

   @Override
   public void setItemHome(ItemHome home) {
      super.setItemHome(home);
      this.description.setText(R.string.content_setting_clock);
      this.setNameCity(home.itemMyWidget.itemWidgetClock.timeShows.get(0));
   }
}
