/*
 * Dark-themed world clock card: a "city" caption under the description and, below it, a
 * CityListView sized from screen width. setItemHome hands the home item's clock widget data to
 * that list, while the list's result callback is set once in the constructor.
 */
package app.home.card;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetClock;

import app.worldclock.CityListView;

import app.theme.ThemeItemAction;

public final class WorldClockCard extends HomeCard {
   public final CityListView cityList;

   public WorldClockCard(Context context) {
      super(context);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      // 3.8% of width, 41 px on 1080 px; the caption gets twice this on its left.
      int margin = (int)((float)widthPixels * 3.8F / 100.0F);
      this.setIconAndText(R.drawable.clock_icon, R.string.title_clock_1);
      this.description.setText(R.string.content_setting_clock_1);
      this.setTheme(true);
      MyText cityLabel = new MyText(context);
      cityLabel.setTextColor(Color.parseColor("#98989e"));
      cityLabel.applyResponsiveStyle(2.9F, 400);
      cityLabel.setId(12563);
      cityLabel.setText(R.string.city);
      RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
      // The caption sits below the description, and the list is anchored below the
      // caption through id 12563.
      labelParams.addRule(RelativeLayout.BELOW, this.description.getId());
      int verticalMargin = widthPixels / 100;
      labelParams.setMargins(margin * 2, verticalMargin, margin, verticalMargin);
      this.addView(cityLabel, labelParams);
      this.cityList = new CityListView(context);
      this.cityList.setId(666);
      // Full width; height is 49.5% of width, 534.6 truncated to 534 on 1080 px.
      RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, (int)((float)widthPixels * 49.5F / 100.0F));
      listParams.setMargins(margin, 0, margin, 0);
      listParams.addRule(RelativeLayout.BELOW, cityLabel.getId());
      this.addView(this.cityList, listParams);
      this.cityList.setViewFourCitiesResult(new ThemeItemAction(this, 27));
   }

   @Override
   public void setItemHome(ItemHome home) {
      super.setItemHome(home);
      ItemWidgetClock widgetClock = home.itemMyWidget.itemWidgetClock;
      // The list receives the whole clock widget rather than a single time show.
      this.cityList.setCities(widgetClock);
   }
}
