/*
 * Displays one home item as an AppIconView content plus a small text badge at the parent's end
 * edge. The badge grows from scale 0 to 1 to show and shrinks back to hide. updateBadge drives it
 * whenever an item is bound and when animations are cancelled, and startAnimations hides it.
 * sampleColor tints attached type 2 items with a wallpaper pixel and is called by the dock and
 * page containers.
 */
package com.ralsarix.ilauncher.lite.custom.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import app.home.view.HomeItemView;
import app.icon.draw.AppIconView;
import app.task.DelayedRunnable;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

public class ViewApp extends HomeItemView {

    public ItemAppSave itemAppSave;
    public MyText tvNotification;

    public ViewApp(Context context) {
        super(context);
    }

    public ViewApp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // The content is replaced by an AppIconView; each cast of content in this class relies on
        // that.
        this.content = new AppIconView(getContext());
        addView(this.content);
        this.tvNotification = new MyText(getContext());
        this.tvNotification.applyResponsiveStyle(3.7f, 500);
        this.tvNotification.setGravity(Gravity.CENTER);
        this.tvNotification.setVisibility(GONE);
        this.tvNotification.setTextColor(Color.WHITE);
        this.tvNotification.setSingleLine();
        this.tvNotification.setBackgroundResource(R.drawable.ic_bg_tv_notification);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The badge is a square 6.4% of width wide with a 0.9% end margin, for example 69 and 9
        // pixels at 1080 wide.
        int size = (int) ((6.4d * width) / 100.0d);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMargins(0, 0, (int) ((width * 0.9d) / 100.0d), 0);
        addView(this.tvNotification, params);
        // The pivot at 3.2% is half the badge size, so it scales about its centre; it starts at
        // scale 0 so the first reveal grows from nothing.
        this.tvNotification.setPivotX((width * 3.2f) / 100.0f);
        this.tvNotification.setPivotY((width * 3.2f) / 100.0f);
        this.tvNotification.setScaleX(0.0f);
        this.tvNotification.setScaleY(0.0f);
    }

    public ItemAppSave getItemAppSave() {
        return this.itemAppSave;
    }

    @Override
    public final void onShow() {
        AppIconView iconView = (AppIconView) this.content;
        // A running icon animator is cancelled when the view is shown.
        if (iconView.animator != null && iconView.animator.isRunning()) {
            iconView.animator.cancel();
        }
    }

    @Override
    public final void onHide() {
        ((AppIconView) this.content).refreshContent();
    }

    public final void hideBadge() {
        // The badge shrinks only while it is VISIBLE; the end action is a DelayedRunnable built
        // with this view and 17.
        if (tvNotification.getVisibility() == VISIBLE) {
            this.tvNotification.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200)
                    .withEndAction(new DelayedRunnable(this, 17)).start();
        }
    }

    @Override
    public final void startAnimations() {
        // The badge is hidden while animations run; cancelAnimations brings it back through
        // updateBadge.
        super.startAnimations();
        hideBadge();
    }

    @Override
    public final void cancelAnimations() {
        super.cancelAnimations();
        updateBadge();
    }

    // Tints a folder icon with the wallpaper color found behind its center
    public final void sampleColor(Bitmap bitmap, float offsetCenter) {
        AppIconView iconView = (AppIconView) this.content;
        ItemHome home = iconView.itemHome;
        // Only type 2 items attached to the window are tinted. All other items are left untouched.
        if (home != null && iconView.attached && home.type == 2) {
            if (bitmap != null && !bitmap.isRecycled()) {
                // For example, a 2000x1000 bitmap with screenHeight 2000 gives scale 0.5; at 1080
                // width the visible span is 540 pixels, and the 1460 spare pixels times an
                // offsetCenter of 0.5 give an offsetX of 730.
                float scale = (float) bitmap.getHeight() / iconView.screenHeight;
                float offsetX = (bitmap.getWidth() - iconView.getResources().getDisplayMetrics().widthPixels * scale) * offsetCenter;
                int[] location = new int[2];
                iconView.getLocationInWindow(location);
                // Continuing the example, a window centre of (540, 1000) maps to bitmap pixel x =
                // 270 + 730 = 1000 and y = 500.
                int centerX = iconView.getWidth() / 2 + location[0];
                int centerY = iconView.getWidth() / 2 + location[1];
                int x = (int) (centerX * scale + offsetX);
                int y = (int) (centerY * scale);
                // Both coordinates are clamped into the bitmap, since getPixel throws for points
                // outside it.
                if (x < 0) {
                    x = 0;
                } else if (x >= bitmap.getWidth()) {
                    x = bitmap.getWidth() - 1;
                }
                int pixel = bitmap.getPixel(x, y >= 0 ? y >= bitmap.getHeight() ? bitmap.getHeight() - 1 : y : 0);
                // The alpha is fixed at 200 of 255 whatever the pixel's own alpha.
                iconView.iconColor = Color.argb(200, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                iconView.invalidate();
            } else {
                // As an ARGB int, -1 is opaque white.
                iconView.iconColor = -1;
                iconView.invalidate();
            }
        }
    }

    public final void updateBadge() {
        // With no item bound, the count is 0 and the badge is hidden.
        int count = itemHome != null ? itemHome.getNotificationCount() : 0;
        if (count > 0) {
            String text = com.ironsource.adapters.ironsource.a_2.g(count, "");
            this.tvNotification.setText(text);
            // The scale-in runs on the change from GONE to visible, or when the badge is below full
            // size (such as mid-hide). Later count changes only update the text.
            if (this.tvNotification.getVisibility() == GONE || this.tvNotification.getScaleX() < 1.0f) {
                this.tvNotification.setVisibility(VISIBLE);
                this.tvNotification.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
            }
        } else {
            hideBadge();
        }
    }

    public void setItemAppSave(ItemAppSave itemAppSave) {
        this.itemAppSave = itemAppSave;
        ((AppIconView) this.content).setItemAppSave(itemAppSave);
        // itemAppSave is dereferenced, so it must not be null.
        this.label.setText(itemAppSave.label);
    }

    @Override
    public void setItemHome(ItemHome itemHome) {
        super.setItemHome(itemHome);
        ((AppIconView) this.content).setItemHome(itemHome);
        // The badge is updated last, after both this view and its icon are bound to the new item.
        updateBadge();
    }

    @Override
    public final void resetView() {
        // cancelAnimations also calls updateBadge, so a reset view that has notifications shows
        // its badge again.
        cancelAnimations();
        AppIconView iconView = (AppIconView) this.content;
        if (iconView.animator != null && iconView.animator.isRunning()) {
            iconView.animator.cancel();
        }
    }
}
