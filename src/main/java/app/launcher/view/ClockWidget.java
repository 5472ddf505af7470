/*
 * Hosts one square ClockFaceView, 15% of the screen width with 4% margins, and switches it between
 * a drawn face and a loaded image. setIm(String) loads an image by URL. setIm(int) treats 1 and 2
 * as the drawn analog and calendar faces and any other value as an image resource.
 */
package app.launcher.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

public final class ClockWidget extends LinearLayout {
   public final ClockFaceView clockView;

   public ClockWidget(Context context) {
      super(context);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      int margin = widthPixels / 25;
      this.clockView = new ClockFaceView(this, context);
      int size = widthPixels * 3 / 20;
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(size, size);
      params.setMargins(margin, margin, margin, margin);
      this.addView(this.clockView, params);
   }

   public void setIm(String url) {
      // Leaves mode unchanged; modes 1 and 2 paint over the whole view, so the image shows only
      // under other modes.
      Glide.with(this.getContext()).load(url).into(this.clockView);
   }

   public void setIm(int type) {
      ClockFaceView face = this.clockView;
      drawnFace: {
         // The mode takes the value even when it is an image id, which leaves only the image
         // drawn.
         face.mode = type;
         if (type != 1) {
            if (type != 2) {
               break drawnFace;
            }
         }

         // Mode 2 resets the image resource to 0; mode 1 keeps it, as the analog face fills the
         // background anyway.
         if (type != 1) {
            face.setImageResource(0);
         }

         face.invalidate();
         return;
      }

      // Any other value is an image resource id
      ClockWidget owner = face.parent;
      Glide.with(owner.clockView).load(type).into(owner.clockView);
   }


}
