/*
 * Light-themed weather card with one rounded row below the description: a temperature caption on
 * the left and a tappable unit on the right. The unit text is chosen once, at construction, from
 * PrefsHelper.isTempEnabled; setItemHome only sets the title from the saved app label.
 */
package app.home.card;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.home.LauncherUtils;
import app.home.PrefsHelper;

public final class WeatherCard extends HomeCard {
   public static final int TYPE_DEFAULT3 = 0;
   public final MyText tempUnit;

   public WeatherCard(Context context) {
      super(context);
      this.setTheme(false);
      this.setIconAndText(R.drawable.ic_weather, R.string.weather);
      this.description.setText(R.string.content_weather);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      float width = (float)widthPixels;
      // Row height is 12.4% of width, 133.92 on 1080 px, truncated to 133 for the layout and
      // passed whole to the rounded drawable.
      float rowHeight = width * 12.4F / 100.0F;
      // 3.7% of width, 39 px on a 1080 px screen.
      int margin = (int)(width * 3.7F / 100.0F);
      LinearLayout row = new LinearLayout(context);
      row.setBackground(LauncherUtils.createRoundedDrawable(rowHeight, Color.parseColor("#e5e5e5")));
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setGravity(Gravity.CENTER_VERTICAL);
      RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-1, (int)rowHeight);
      rowParams.addRule(RelativeLayout.BELOW, this.description.getId());
      rowParams.setMargins(margin, margin, margin, 0);
      this.addView(row, rowParams);
      MyText tempLabel = new MyText(context);
      tempLabel.setText(R.string.weather_temp);
      tempLabel.setTextColor(Color.BLACK);
      tempLabel.applyResponsiveStyle(3.7F, 400);
      // Zero width with weight 1 lets the caption fill the row, pushing the unit to the right
      // edge.
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
      labelParams.setMargins(margin, 0, margin, 0);
      row.addView(tempLabel, labelParams);
      this.tempUnit = new MyText(context);
      this.tempUnit.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 29));
      this.tempUnit.applyResponsiveStyle(3.7F, 600);
      this.tempUnit.setGravity(Gravity.CENTER_VERTICAL);
      this.tempUnit.setTextColor(Color.parseColor("#4b9cf0"));
      this.tempUnit.setPadding(margin, 0, margin, 0);
      // The unit wraps its width but fills the row height, so the whole height of the row is its
      // tap area.
      row.addView(this.tempUnit, -2, -1);
      // True shows "C°" and false "F°", with the degree sign after the letter.
      if (PrefsHelper.isTempEnabled(this.getContext())) {
         this.tempUnit.setText("C\u00b0");
      } else {
         this.tempUnit.setText("F\u00b0");
      }

   }

   @Override
   public void setItemHome(ItemHome home) {
      super.setItemHome(home);
      this.setTitle(home.itemAppSave.label);
   }
}
