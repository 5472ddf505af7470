/*
 * Builds one row of the icon-settings list in code. The app icon sits at the start, a pick button
 * at the end and a reset button just before it. The app label fills the space between icon and
 * buttons, with a thin divider under everything, and all sizes scale with screen width. setApp
 * fills the icon and label for an item. The two buttons forward taps to AppItemClickListener,
 * which reads this row's callback.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.icon.draw.AppIconView;

import com.google.android.gms.internal.measurement.l4_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

   public final class AppRowView extends RelativeLayout {
      public final AppIconView iconView;
      public final MyText labelView;
      /**
       * AppItemClickListener dereferences this on every button tap, so it must be set before a
       * button can be tapped or the tap throws NullPointerException.
       */
      public l4_2 callback;

      public AppRowView(Context context) {
         super(context);
         DisplayMetrics metrics = this.getResources().getDisplayMetrics();
         // On a 1080-pixel-wide screen: padding 43, icon 140, button padding 32, and the half
         // padding below 21, so each button is 119 by 140.
         int padding = (metrics.widthPixels * 4) / 100;
         int iconSize = (metrics.widthPixels * 13) / 100;
         int buttonPadding = (metrics.widthPixels * 3) / 100;

         iconView = new AppIconView(context);
         // The fixed ids 123, 124 and 125 let the RelativeLayout rules below place views relative
         // to one another, so they must stay distinct within the row.
         iconView.setId(124);
         android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(iconSize, iconSize);
         int halfPadding = padding / 2;
         params.setMargins(halfPadding, halfPadding, halfPadding, halfPadding);

         ImageView resetButton;
         ImageView pickButton;

         this.addView(iconView, params);
         pickButton = new ImageView(context);
         pickButton.setId(123);
         pickButton.setImageResource(R.drawable.ic_pick_photo);
         pickButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
         android.widget.RelativeLayout.LayoutParams buttonParams = new android.widget.RelativeLayout.LayoutParams(iconSize - halfPadding, iconSize);
         buttonParams.addRule(ALIGN_PARENT_END);
         buttonParams.addRule(ALIGN_TOP, iconView.getId());
         this.addView(pickButton, buttonParams);
         // Action 0 opens the icon popup; the reset button below uses action 1.
         pickButton.setOnClickListener(new AppItemClickListener(this, 0));

         resetButton = new ImageView(context);
         resetButton.setId(125);
         resetButton.setImageResource(R.drawable.ic_reset_icon);
         resetButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

         buttonParams = new android.widget.RelativeLayout.LayoutParams(iconSize - halfPadding, iconSize);
         buttonParams.addRule(START_OF, pickButton.getId());
         buttonParams.addRule(ALIGN_TOP, iconView.getId());
         this.addView(resetButton, buttonParams);
         resetButton.setOnClickListener(new AppItemClickListener(this, 1));

         this.labelView = new MyText(context);
         labelView.setPadding(halfPadding, 0, padding, 0);
         labelView.setGravity(Gravity.CENTER_VERTICAL);
         labelView.applyResponsiveStyle(3.8F, 400);
         labelView.setSingleLine();
         labelView.setEllipsize(TextUtils.TruncateAt.END);

         // The label stretches between icon and reset button and takes the buttons' top and
         // bottom, so its centered text lines up with them.
         params = new android.widget.RelativeLayout.LayoutParams(-1, -1);
         params.addRule(ALIGN_TOP, resetButton.getId());
         params.addRule(ALIGN_BOTTOM, resetButton.getId());
         params.addRule(START_OF, resetButton.getId());
         params.addRule(END_OF, iconView.getId());
         this.addView(labelView, params);

         View divider = new View(context);
         divider.setBackgroundColor(Color.parseColor("#50555555"));
         // One pixel high, full width minus the padding on each side, placed below the icon.
         android.widget.RelativeLayout.LayoutParams dividerParams = new android.widget.RelativeLayout.LayoutParams(-1, 1);
         dividerParams.addRule(BELOW, iconView.getId());
         dividerParams.setMargins(padding, 0, padding, 0);
         this.addView(divider, dividerParams);
      }
      public void setApp(ItemHome home) {
         iconView.setItemHome(home);
         String label = home.itemAppSave.label;
         labelView.setText(label);
      }
   }
