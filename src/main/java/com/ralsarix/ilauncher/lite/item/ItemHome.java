/*
 * Models one cell of the home screen. The type code drives the behaviour: 1 is a single app in
 * itemAppSave, 2 is a folder whose pages hold app items, and 5 is a category kept in arrCategory.
 * Widgets carry their data in itemMyWidget. Each constructor shown starts the item at 1×1 span
 * with location -1, -1. Folder methods keep pages at most nine items each and drop empty pages.
 * removeFromFolder turns a folder with one remaining app back into a plain type 1 item.
 * renderFolderIcon draws a 3×3 preview of the first page and stores it as the folder's icon path.
 */
package com.ralsarix.ilauncher.lite.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralsarix.ilauncher.lite.R;

import java.io.File;
import java.util.ArrayList;

import app.home.LauncherUtils;

import com.google.gson.annotations.SerializedName;

public class ItemHome {

    @SerializedName("type")
    public int type;
    @SerializedName("spanX")
    public int spanX;
    @SerializedName("spanY")
    public int spanY;
    @SerializedName("locX")
    public int locX;
    @SerializedName("locY")
    public int locY;
    @SerializedName("countAds")
    public int countAds;
    @SerializedName("itemAppSave")
    public ItemAppSave itemAppSave;
    @SerializedName("itemMyWidget")
    public ItemMyWidget itemMyWidget;
    @SerializedName("arrFolder")
    public ArrayList<ItemPager> arrFolder;
    @SerializedName("arrCategory")
    public ArrayList<ItemAppSave> arrCategory;
    @SerializedName("countNotification")
    public int countNotification;

    public ItemHome() {
    }

    /**
     * Needs a non-null arrFolder. The item is reset to 1×1, unplaced, then put on the first page
     * holding fewer than nine items. If two full pages exist, a new ItemPager(2) is appended.
     */
    public final void addToFolder(ItemHome newItem) {
        newItem.spanX = 1;
        newItem.spanY = 1;
        newItem.locX = -1;
        newItem.locY = -1;
        boolean isFull = true;
        for (ItemPager pager : this.arrFolder) {
            if (pager.arrApp.size() < 9) {
                pager.arrApp.add(newItem);
                isFull = false;
                break;
            }
        }
        if (isFull) {
            ItemPager pager = new ItemPager(this.arrFolder.size());
            pager.arrApp.add(newItem);
            this.arrFolder.add(pager);
        }
    }

    /**
     * Needs a non-null itemMyWidget. Images still under the cache directory are copied into the
     * widget directory and the stored paths are swapped for the new ones.
     */
    public final void refreshWidgetImages(Context context) {
        ItemMyWidget widget = this.itemMyWidget;

        widget.imBg = ItemMyWidget.copyImageIfChanged(context, widget.imBg);
        widget.ava1 = ItemMyWidget.copyImageIfChanged(context, widget.ava1);
        widget.ava2 = ItemMyWidget.copyImageIfChanged(context, widget.ava2);

        // Handle array properties
        if (widget.itemWidgetPhoto != null) {
            ArrayList<String> newPhotos = new ArrayList<>();
            for (String path : widget.itemWidgetPhoto.arrPhoto) {
                newPhotos.add(ItemMyWidget.copyImageIfChanged(context, path));
            }
            // The photo list is refilled in place, so any other holder of that list sees the new
            // paths.
            widget.itemWidgetPhoto.arrPhoto.clear();
            widget.itemWidgetPhoto.arrPhoto.addAll(newPhotos);
        }
    }

    /**
     * Returns whether a matching package was found. In a folder only the first match is updated.
     * Types other than 1 and 2 always report false.
     */
    public final boolean updateNotificationCount(int count, String pkg) {
        if (this.type == 1) {
            if (this.itemAppSave.pkg.equals(pkg)) {
                this.countNotification = count;
                return true;
            } else return false;
        } else if (this.type == 2) {
            for (ItemPager pager : this.arrFolder) {
                for (ItemHome itemHome : pager.arrApp) {
                    if (itemHome.itemAppSave.pkg.equals(pkg)) {
                        itemHome.countNotification = count;
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The first two arguments are an origin; the last two are a width and height in cells.
     * Rect.intersect needs a positive overlap, so cells that only touch do not count. A 2×1 item
     * at 0,0 checked against 2,0 with size 1×1 gives 0..2 against 2..3, which returns false.
     */
    public final boolean intersects(int rect1X, int rect1Y, int rect2X, int rect2Y) {
        Rect rect1 = new Rect(this.locX, this.locY, this.locX + this.spanX, this.locY + this.spanY);
        Rect rect2 = new Rect(rect1X, rect1Y, rect1X + rect2X, rect1Y + rect2Y);
        return rect1.intersect(rect2);
    }

    /**
     * ItemHome does not override equals, so contains matches the same object, not an equal copy.
     */
    public final boolean isInFolder(ItemHome itemHome) {
        for (ItemPager pager : this.arrFolder) {
            if (pager.arrApp.contains(itemHome)) {
                return true;
            }
        }
        return false;
    }

    public final void removeEmptyFolders() {
        if (this.arrFolder == null) {
            return;
        }
        // Empty pages are gathered first and removed afterwards, because removing inside the
        // for-each loop would throw ConcurrentModificationException.
        ArrayList<ItemPager> arrEmpty = new ArrayList<>();
        for (ItemPager pager : this.arrFolder) {
            if (pager.arrApp.isEmpty()) {
                arrEmpty.add(pager);
            }
        }
        this.arrFolder.removeAll(arrEmpty);
    }

    /**
     * Results are capped at 99. A folder sums all its children, so 60 plus 50 shows 99.
     */
    public final int getNotificationCount() {
        if (this.type == 1) {
            return Math.min(99, this.countNotification);
        } else if (this.type == 2) {
            int total = 0;
            for (ItemPager pager : this.arrFolder) {
                for (ItemHome itemHome : pager.arrApp) {
                    total += itemHome.countNotification;
                }
            }
            return Math.min(99, total);
        }
        return 0;
    }

    public final int getArea() {
        return this.spanX * this.spanY;
    }

    /**
     * On a 180 px tile each mini icon is about 39 px, the outer padding 23 px and the gap 9 px.
     * The third column then ends near 158 px, leaving roughly the same margin on the right. Only
     * the first page is drawn.
     */
    public final void renderFolderIcon(Context context) {
        String iconPath = LauncherUtils.getIconAppDir(context) + "/" + System.currentTimeMillis() + ".png";
        int scrW = context.getResources().getDisplayMetrics().widthPixels / 6;
        Bitmap bitmap = Bitmap.createBitmap(scrW, scrW, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        float iconWidth = (scrW * 21.7f) / 100; // Size of one mini icon
        float edge = (scrW * 12.8f) / 100; // Padding
        float edgeRight = scrW / 20.0f; // Margin between two icons
        float iconRadius = (iconWidth * 22f) / 100; // Corner radius of a mini icon

        Path clipPath = new Path();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        if (!this.arrFolder.isEmpty()) {
            // Position maps to column position%3 and row position/3; position 4 is the middle
            // cell.
            for (int position = 0; position < 9 && position < this.arrFolder.get(0).arrApp.size(); position++) {
                Bitmap appIconBmp = BitmapFactory.decodeFile(this.arrFolder.get(0).arrApp.get(position).itemAppSave.pathIcon);
                if (appIconBmp != null) {
                    float locX = edge + (position % 3) * (iconWidth + edgeRight);
                    float locY = edge + (position / 3) * (iconWidth + edgeRight);

                    clipPath.reset();
                    RectF rect = new RectF(locX, locY, locX + iconWidth, locY + iconWidth);
                    clipPath.addRoundRect(rect, iconRadius, iconRadius, Path.Direction.CW);
                    
                    canvas.save();
                    canvas.clipPath(clipPath);
                    // A null source rect scales the whole bitmap into the rounded cell.
                    canvas.drawBitmap(appIconBmp, null, rect, paint);
                    canvas.restore();

                    appIconBmp.recycle();
                }
            }
        }

        // Cache freshly generated mini icon
        LauncherUtils.savePng(iconPath, bitmap);
        if (this.itemAppSave.pathIcon != null && !this.itemAppSave.pathIcon.isEmpty()) {
            File oldIcon = new File(this.itemAppSave.pathIcon);
            if (oldIcon.exists()) {
                oldIcon.delete();
            }
        }
        this.itemAppSave.pathIcon = iconPath;
        bitmap.recycle();
    }



    /**
     * Removes the item from every page and discards empty pages. When exactly one app is left, the
     * folder becomes that app: type 1, its saved data and its count. Returns true only in that
     * case.
     */
    public final boolean removeFromFolder(ItemHome itemHome) {
        for (ItemPager pager : this.arrFolder) {
            pager.arrApp.remove(itemHome);
        }

        this.removeEmptyFolders();

        if (this.arrFolder.size() == 1 && this.arrFolder.get(0).arrApp.size() == 1) {
            ItemHome lastItem = this.arrFolder.get(0).arrApp.get(0);

            // The folder's icon path is passed on here, before copyFrom replaces pathIcon with the
            // remaining app's path.
            LauncherUtils.runAsync(this.itemAppSave.pathIcon);

            this.itemAppSave.copyFrom(lastItem.itemAppSave);
            this.countNotification = lastItem.countNotification;
            this.type = 1;
            this.arrFolder.clear();
            return true;
        }
        return false;
    }

    public final void clearNotifications() {
        if (this.type == 1) {
            this.countNotification = 0;
        } else if (this.type == 2) {
            for (ItemPager pager : this.arrFolder) {
                for (ItemHome itemHome : pager.arrApp) {
                    itemHome.countNotification = 0;
                }
            }
        }
    }

    /**
     * Keeps a copy, so later edits here do not change the caller's entry.
     */
    public ItemHome(int type, ItemAppSave itemAppSave) {
        this.type = type;
        this.spanX = 1;
        this.spanY = 1;
        this.locY = -1;
        this.locX = -1;
        this.itemAppSave = new ItemAppSave(itemAppSave);
    }

    /**
     * Creates a new icon file for the app.
     */
    public ItemHome(Context context, ItemApplication itemApplication) {
        this.type = 1;
        this.spanX = 1;
        this.spanY = 1;
        this.locY = -1;
        this.locX = -1;
        this.itemAppSave = new ItemAppSave(context, itemApplication);
    }

    /**
     * The given entry itself goes into arrCategory. itemAppSave becomes a placeholder holding only
     * its category.
     */
    public ItemHome(ItemAppSave itemAppSave) {
        this.type = 5;
        this.spanX = 1;
        this.spanY = 1;
        this.locY = -1;
        this.locX = -1;
        this.arrCategory = new ArrayList<>();
        this.arrCategory.add(itemAppSave);
        this.itemAppSave = new ItemAppSave(itemAppSave.category);
    }

    public ItemHome(Context context) {
        this.type = 1;
        this.spanX = 1;
        this.spanY = 1;
        this.locY = -1;
        this.locX = -1;
        this.itemAppSave = new ItemAppSave(context, R.drawable.weather_icon);
    }

    /**
     * Starts an empty folder; pages are created by addToFolder.
     */
    public ItemHome(String label) {
        this.type = 2;
        this.spanX = 1;
        this.spanY = 1;
        this.locY = -1;
        this.locX = -1;
        this.arrFolder = new ArrayList<>();
        this.itemAppSave = new ItemAppSave(label);
    }

    /**
     * Copies the layout fields and makes deep copies of the saved entry and widget. arrFolder,
     * arrCategory and countNotification keep their defaults.
     */
    public ItemHome(ItemHome itemHome) {
        this.type = itemHome.type;
        this.spanX = itemHome.spanX;
        this.spanY = itemHome.spanY;
        this.locX = itemHome.locX;
        this.locY = itemHome.locY;
        this.countAds = itemHome.countAds;
        this.itemAppSave = new ItemAppSave(itemHome.itemAppSave);
        if (itemHome.itemMyWidget != null) {
            this.itemMyWidget = new ItemMyWidget(itemHome.itemMyWidget);
        }
    }
}
