/*
 * Shows a theme's thumbnail inside a rounded tab. A vertical layout holds a horizontal container
 * with the bg_tab_widget background, which holds a square thumbnail 15% of the screen width
 * across. setItemTheme loads the thumbnail, and getBg exposes the container's background for
 * transitions.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemTheme;

public final class ThemeTabView extends LinearLayout {
   public final ImageView thumbView;
   public final LinearLayout tabContainer;


   public ThemeTabView(Context context) {
      super(context);
      this.setOrientation(VERTICAL);
      android.util.DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      // At 1080 px the margin is 21, so the thumbnail is 162 px square with a 5 px end margin and
      // a 1 px bottom margin.
      int margin = metrics.widthPixels / 50;
      LinearLayout container = new LinearLayout(context);
      this.tabContainer = container;
      container.setOrientation(HORIZONTAL);
      container.setGravity(Gravity.CENTER_VERTICAL);
      container.setBackgroundResource(R.drawable.bg_tab_widget);
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-2, -2);
      params.setMargins(margin, margin, margin, margin);
      this.addView(container, params);
      ImageView thumb = new ImageView(context);
      this.thumbView = thumb;
      int size = (metrics.widthPixels * 15) / 100;
      LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(size, size);
      layoutParams.setMargins(0, 0, margin / 4, margin / 20);
      container.addView(thumb, layoutParams);
   }

   public TransitionDrawable getBg() {
      // Throws ClassCastException unless bg_tab_widget resolves to a TransitionDrawable.
      return (TransitionDrawable)this.tabContainer.getBackground();
   }

   public void setItemTheme(ItemTheme theme) {
      // A null theme shows the bundled default thumbnail.
      if(theme == null) {
         this.thumbView.setImageResource(R.drawable.thumb_default);
         return;
      }

      RequestManager requestManager = Glide.with(this.getContext());
      String thumb = theme.thumb;
      // Swaps a Dropbox share host for its direct-content host so Glide is given the image itself;
      // a null thumb throws NullPointerException here.
      thumb = thumb.replace("www.dropbox", "dl.dropboxusercontent");
      requestManager.load(thumb).into(this.thumbView);
   }
}
