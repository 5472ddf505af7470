/*
 * Handles taps on the two buttons of an AppRowView in the icon-settings list. Each button gets its
 * own instance with an action code: 0 opens the icon theme popup, and any other code rebuilds the
 * app's icon from its own drawable and saves it as a JPEG. Both paths find the tapped ItemHome by
 * the row's view holder layout position in the adapter's item list. Both reach the shared
 * ChangeIconLayout through the adapter's extra field.
 */
package app.launcher.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import app.adapter.MultiTypeAdapter;
import app.download.ui.ChangeIconLayout;
import app.download.ui.IconThemePopup;
import app.home.HomeManager;
import app.home.LauncherUtils;
import app.iconpicker.IconSettingListener;
import app.iconpicker.ItemSettingViewHolder;

import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemApplication;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.ArrayList;

public final class AppItemClickListener implements View.OnClickListener {
   /**
    * Fixed per button: AppRowView passes 0 for the pick button and 1 for the reset button, and
    * every value other than 0 takes the reset path.
    */
   public final int action;
   public final AppRowView row;

   public AppItemClickListener(AppRowView row, int action) {
      this.action = action;
      this.row = row;
   }

   @Override
   public final void onClick(View view) {
      int currentAction = this.action;
      AppRowView currentRow = this.row;
      switch(currentAction){
         default: {
            // Resets the icon to the application's own drawable on a white background
            ItemSettingViewHolder viewHolder = (ItemSettingViewHolder)currentRow.callback.b;
            MultiTypeAdapter adapter = viewHolder.itemState;
            IconSettingListener event = (IconSettingListener) adapter.extra;
            // The adapter's items must be an ArrayList and the layout position must be in range,
            // or the lookup throws.
            ItemHome itemHome = (ItemHome) ((ArrayList)adapter.items).get(viewHolder.getLayoutPosition());
            ChangeIconLayout layout = (ChangeIconLayout) event;
            String pkg = itemHome.itemAppSave.pkg;
            ItemApplication application = ((HomeManager)layout.setting2).findApplication(pkg);
            // When no installed application matches the saved package, the tap does nothing.
            if(application != null) {
               ItemAppSave itemAppSave = itemHome.itemAppSave;
               itemAppSave.iconAnim = 0;
               // The old icon path is handed over here, before it is overwritten with the new file
               // further down.
               LauncherUtils.runAsync(itemAppSave.pathIcon);

               // One sixth of the screen width: on a 1080-pixel-wide screen the icon is 180 by
               // 180.
               int size = layout.getContext().getResources().getDisplayMetrics().widthPixels / 6;

               application.icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(application.icon);
               Rect rectReduce = new Rect();
               // The white fill gives transparent areas a fixed color, as JPEG stores no alpha.
               canvas.drawColor(Color.WHITE);
               int sdkVersion = Build.VERSION.SDK_INT;
               Drawable drawable = application.drawable;
               // AdaptiveIconDrawable exists only from API 26. Its layers are drawn larger than
               // the bitmap so their outer margins fall off the edges: at 180 px the background
               // spans -36 to 216 (20% each side) and the foreground spans -45 to 225 (25% each
               // side).
               if (sdkVersion >= 26 && drawable instanceof AdaptiveIconDrawable) {
                  AdaptiveIconDrawable adaptiveIcon = (AdaptiveIconDrawable) drawable;
                  int load = (int) ((float) size * 0.2F);
                  rectReduce.set(-load, -load, size + load, size + load);
                  adaptiveIcon.getBackground().setBounds(rectReduce);
                  adaptiveIcon.getBackground().draw(canvas);
                  int fullBg = (int) ((float) size * 0.25F);
                  rectReduce.set(-fullBg, -fullBg, size + fullBg, size + fullBg);
                  adaptiveIcon.getForeground().setBounds(rectReduce);
                  adaptiveIcon.getForeground().draw(canvas);
               } else {
                  drawable.setBounds(0, 0, size, size);
                  drawable.draw(canvas);
               }
               // A timestamp file name gives each reset a new path.
               String path = LauncherUtils.getIconAppDir(layout.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
               LauncherUtils.saveJpeg(path, application.icon);
               // The bitmap is recycled right after saving, so from here the new icon exists only
               // as the file at pathIcon.
               application.icon.recycle();
               itemHome.itemAppSave.pathIcon = path;
               MultiTypeAdapter homeAdapter = (MultiTypeAdapter) layout.darkOption;
               // Both the home adapter and the activity are told about the changed item so each
               // can refresh.
               homeAdapter.notifyHomeChanged(itemHome);
               ((ActivityChangeIcon) layout.iconSizeBar).sendIconChange(itemHome);
            }

            return;
         }
         case 0: {
            ItemSettingViewHolder holder = (ItemSettingViewHolder)currentRow.callback.b;
            IconSettingListener listener = (IconSettingListener) holder.itemState.extra;
            ItemHome item = (ItemHome) ((ArrayList)holder.itemState.items).get(holder.getLayoutPosition());
            ChangeIconLayout changeIconLayout = (ChangeIconLayout)listener;
            // Records which item the popup will act on before it is shown.
            changeIconLayout.host = item;
            // The popup is built once per layout and reused on later taps, with the layout as its
            // listener.
            if ((IconThemePopup) changeIconLayout.colorPicker == null) {
               RelativeLayout parentLayout = (RelativeLayout) changeIconLayout.lightOption;
               IconThemePopup popup = new IconThemePopup((Activity) changeIconLayout.owner, parentLayout);
               changeIconLayout.colorPicker = popup;
               ((IconThemePopup) changeIconLayout.colorPicker).listener = changeIconLayout;
            }


            ViewGroup container = ((IconThemePopup)changeIconLayout.colorPicker).container;
            View rootView = ((IconThemePopup)changeIconLayout.colorPicker).rootView;
            // The root view is added only if it is not already a child, so repeated taps don't add
            // it twice; -1 by -1 is MATCH_PARENT in both directions.
            if(container.indexOfChild(rootView) == -1) {
               container.addView(rootView, -1, -1);
            }

            float alpha = 1.0F;
            // Fades the popup in to full opacity over 300 ms.
            ViewPropertyAnimator animator = rootView.animate().alpha(alpha).setDuration(300);
            animator.start();
            return;
         }
      }
   }
}
