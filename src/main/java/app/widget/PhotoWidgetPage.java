/*
 * Sets up the photo widget page. Three ItemHome sizes (2x2, 4x2, 4x4) are built around one
 * ItemWidgetPhoto and shown as photo previews, and the card's app list becomes a horizontal strip
 * driven by PickerAdapter. Because every size holds the same photo object, a removal through
 * onPhotoRemoved changes all three previews at once.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetPhoto;

import actions.HomeActionCallbacks;
import app.icon.draw.AppIconView;
import app.picker.adapters.PickerAdapter;
import app.picker.views.PhotoPickListener;
import app.receiver.HomeActions;
import lifecycle.LifecycleItem;
import widget.WidgetCard;
import widgetpage.BaseWidgetPage;

/**
 * The photo widget in the add card: three sizes sharing one photo list, and a strip of the picked
 * photos whose last cell adds a photo (storage permission, picker and crop; MainActivity puts the
 * cropped file in the list).
 */
public final class PhotoWidgetPage extends BaseWidgetPage implements PhotoPickListener {
    public final PickerAdapter adapter;

    public PhotoWidgetPage(WidgetCard card) {
        super(card);
        card.settingButton.setVisibility(View.GONE);
        titleIds = new int[]{R.string.photo};
        contentIds = new int[]{R.string.content_setting_photo};
        ItemWidgetPhoto photos = new ItemWidgetPhoto();
        showSizes(new ItemHome[]{createHome(photos, 2, 2), createHome(photos, 4, 2), createHome(photos, 4, 4)});
        // The cast requires showSizes to have filled items with LifecycleItem entries whose views
        // are AppIconViews.
        for (LifecycleItem item : (LifecycleItem[]) items) {
            ((AppIconView) item.view).showPhoto();
        }
        Context c = card.getContext();
        int screen = card.getResources().getDisplayMetrics().widthPixels;
        adapter = new PickerAdapter(this);
        // The strip is 18% of screen width tall (1080 * 18 / 100 = 194 px on a 1080 px screen) and
        // sits directly above the page dots.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, screen * 18 / 100);
        params.addRule(RelativeLayout.ABOVE, card.pageDots.getId());
        card.appList.setLayoutParams(params);
        card.appList.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
        card.appList.setAdapter(adapter);
        card.appList.setVisibility(View.VISIBLE);
    }

    /**
     * Widget type 6 holding the given photo list. Each call makes new home and widget objects, but
     * all of them point at that same list.
     */
    public final ItemHome createHome(ItemWidgetPhoto photos, int spanX, int spanY) {
        ItemHome home = new ItemHome();
        home.type = 4;
        home.spanX = spanX;
        home.spanY = spanY;
        home.itemAppSave = new ItemAppSave("Photos");
        ItemMyWidget widget = new ItemMyWidget();
        widget.type = 6;
        widget.itemWidgetPhoto = photos;
        home.itemMyWidget = widget;
        return home;
    }

    /**
     * The request is forwarded along the card's result chain: the HomeActionCallbacks fragment's
     * homeResult asks for storage permission.
     */
    public final void onAgree() {
        ((HomeActions) ((HomeActionCallbacks) card.configResult).fragment.homeResult).requestStoragePermission();
    }

    public final void onPhotoRemoved(int position) {
        ItemWidgetPhoto photos = currentItem().itemMyWidget.itemWidgetPhoto;
        // Positions at or past the list size are ignored. For example, position 3 with three
        // photos is the adding cell, so nothing is removed. Because the list is shared, a removal
        // takes the photo out of every size.
        if (position < photos.arrPhoto.size()) {
            photos.arrPhoto.remove(position);
        }
    }
}
