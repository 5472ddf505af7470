package app.home;

import android.view.View;

import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.home.view.HomeItemView;
import app.home.view.RingHomeItemView;

/**
 * What the home views ask of the screen that hosts them: launching, menus, drags, pulls, widgets
 * and search.
 */
public interface HomeResult {
    void onPullCancel();

    void moveDragItem(int x, int y);

    void onItemLongClick(HomeItemView targetView, View iconView, ItemHome item);

    void onPull(float dx);

    void requestStoragePermission();

    void sendSms(String number);

    void onPullComplete();

    void bindWidgetView(ItemHome home, RingHomeItemView ring);

    void openApp(View view, ItemAppSave item);

    void startAction(String action);

    void search(int engine, String text);

    void editWidget(ItemHome item);
}
