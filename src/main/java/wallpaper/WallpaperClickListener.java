/*
 * Handles clicks on one wallpaper row, reading the item at the holder's current layout position
 * from the adapter's list. Action 0 picks or applies a wallpaper through ActivityWallpaper, and
 * any other action deletes the entry. Both applying and deleting start plain threads and return at
 * once.
 */
package wallpaper;

import android.content.Intent;
import android.view.View;

import app.wallpaper.WallpaperLoader;

import com.karumi.dexter.R;
import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import java.util.ArrayList;

import app.task.DelayedRunnable;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int action;
    public final WallpaperViewHolder holder;

    public WallpaperClickListener(WallpaperViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        WallpaperViewHolder viewHolder = this.holder;
        switch (currentAction) {
            case 0: {
                WallpaperAdapter stateManager = viewHolder.adapter;
                HistoryResultListener listener = stateManager.owner;
                int layoutPosition = viewHolder.getLayoutPosition();
                ArrayList<ItemWallpaper> items = stateManager.wallpapers;
                ItemWallpaper item = items.get(layoutPosition);
                ActivityWallpaper activity = (ActivityWallpaper) listener;
                activity.getClass();
                // A null entry is the custom slot: it opens a chooser for openable jpeg or png
                // images and launches it through the activity's cropLauncher.
                boolean isCustom = item == null;
                if (isCustom) {
                    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickIntent.setType("image/*");
                    pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                    Intent chooser = Intent.createChooser(pickIntent, activity.getString(R.string.app_name));
                    activity.cropLauncher.launch(chooser);
                } else {
                    String path = item.data;
                    // Case-insensitive check for a remote path. Remote and local items differ only
                    // in the loading message and in the WallpaperLoader mode, 1 or 0, and the
                    // dialog is never shown twice.
                    boolean isUrl = path.toLowerCase().contains("https:/");
                    if (isUrl) {
                        if (!activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.show(com.ironsource.sdk.mediation.R.string.loading);
                        }
                        Thread t = new Thread(new WallpaperLoader(activity, item, 1));
                        t.start();
                    } else {
                        if (!activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.show();
                        }
                        Thread t = new Thread(new WallpaperLoader(activity, item, 0));
                        t.start();
                    }
                }
                break;
            }
            default: {
                // Starts DelayedRunnable with the item and 16, then removes the entry from the
                // list before notifyItemRemoved, so the adapter count already matches; both calls
                // read getLayoutPosition again.
                WallpaperAdapter stateManager3 = viewHolder.adapter;
                HistoryResultListener callback = stateManager3.owner;
                int pos = viewHolder.getLayoutPosition();
                ArrayList<ItemWallpaper> itemList = stateManager3.wallpapers;
                ItemWallpaper targetItem = itemList.get(pos);
                ActivityWallpaper activity3 = (ActivityWallpaper) callback;
                activity3.getClass();
                Thread task = new Thread(new DelayedRunnable(targetItem, 16));
                task.start();
                itemList.remove(viewHolder.getLayoutPosition());
                stateManager3.notifyItemRemoved(viewHolder.getLayoutPosition());
                break;
            }
        }
    }
}
