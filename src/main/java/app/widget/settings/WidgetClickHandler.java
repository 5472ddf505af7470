/*
 * Handles taps on the widget editor's buttons, with the int mode fixed at construction choosing
 * the action. The actions are going back, renaming the countdown or day-counter text, asking for
 * storage permission for a picture, picking a date, or, for any other mode, copying the edited
 * widget onto the home screen's widget and saving. Every branch reads its state from the
 * WidgetConfigView it was given, and rename and date results return through WidgetEditorCallback
 * into that same view. Modes 0 and 4 cast the view's context to an activity, and modes 2, 3 and
 * the default cast its result objects to concrete receiver types, so these must be set before a
 * tap.
 */
package app.widget.settings;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import app.datepicker.DateDialog;
import app.datepicker.DateLimiter;
import app.datepicker.DayPickerGroup;
import app.dialog.RenameDialog;
import app.receiver.HomeActions;
import app.receiver.NavigateTask;
import app.task.DelayedRunnable;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetAnalog;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetColorClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetDayCounter;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetPhoto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class WidgetClickHandler implements View.OnClickListener {

    public final WidgetConfigView fragment;
    /**
     * 0 goes back, 1 renames, 2 and 3 ask for picture permission, and 4 picks a date; any other
     * value applies the edit.
     */
    public final int mode;

    public WidgetClickHandler(WidgetConfigView widgetConfigView, int i) {
        this.mode = i;
        this.fragment = widgetConfigView;
    }


    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WidgetConfigView fragment = this.fragment;
        switch (mode) {
            // The context must be an Activity for this cast. Going back leaves the editor without
            // applying anything.
            case 0:
                ((Activity) fragment.getContext()).onBackPressed();
                return;
            case 1: {
                // Starts empty, so the dialog opens blank with the countdown title when the widget
                // has neither a countdown nor a day counter.
                String str = "";
                int i;
                ItemMyWidget itemMyWidget = fragment.item.itemMyWidget;
                ItemWidgetCountdown itemWidgetCountdown = itemMyWidget.itemWidgetCountdown;
                if (itemWidgetCountdown != null) {
                    str = itemWidgetCountdown.content;
                    i = R.string.countdown;
                } else {
                    ItemWidgetDayCounter itemWidgetDayCounter = itemMyWidget.itemWidgetDayCounter;
                    if (itemWidgetDayCounter != null) {
                        str = itemWidgetDayCounter.content;
                        i = R.string.day_counter;
                    } else {
                        i = R.string.countdown;
                    }
                }
                // The new text comes back through WidgetEditorCallback.onRename, which cuts it to
                // 23 characters.
                new RenameDialog(fragment.getContext(), str, i, new WidgetEditorCallback(fragment, 1)).show();
                return;
            }
            case 2:
                // Clears hasChanged before the request. Mode 3 differs only in setting isCustom to
                // true, and WidgetSettingCallback sets hasChanged to true before making the same
                // request for a null background pick.
                fragment.hasChanged = false;
                fragment.isCustom = false;
                ((HomeActions) fragment.homeResult).requestStoragePermission();
                return;
            case 3:
                fragment.hasChanged = false;
                fragment.isCustom = true;
                ((HomeActions) fragment.homeResult).requestStoragePermission();
                return;
            case 4: {
                ItemMyWidget itemMyWidget = fragment.item.itemMyWidget;
                // The countdown is checked first, so a widget holding both kinds is treated as a
                // countdown, as in the rename branch.
                if (itemMyWidget.itemWidgetCountdown != null) {
                    DateDialog dateDialog = DateDialog.newInstance(
                            new WidgetEditorCallback(fragment, 2),
                            Calendar.getInstance()
                    );
                    Calendar tomorrow = Calendar.getInstance();
                    // Field 6 is Calendar.DAY_OF_YEAR, so this gives the same time tomorrow. A
                    // clone of it, after m4_2.A, is stored as the limiter's minDate.
                    tomorrow.add(6, 1);
                    DateLimiter dateLimiter = dateDialog.dateLimiter;
                    Calendar minDate = (Calendar) tomorrow.clone();
                    m4_2.A(minDate);
                    dateLimiter.minDate = minDate;
                    DayPickerGroup dayPicker = dateDialog.dayPicker;
                    // dayPicker may be null, so the pager is refreshed only when it exists, after
                    // the limit has changed.
                    if (dayPicker != null) {
                        dayPicker.pagerView.refresh();
                    }
                    // The same color string is parsed for accent, OK and cancel. The dialog is
                    // then shown under the tag Datepickerdialog through the MainActivity's
                    // fragment manager.
                    dateDialog.accentColor = Color.parseColor("#FF5722");
                    dateDialog.okColor = Color.parseColor("#FF5722");
                    dateDialog.cancelColor = Color.parseColor("#FF5722");
                    dateDialog.showDialog(((MainActivity) fragment.getContext()).getSupportFragmentManager(), "Datepickerdialog");
                    return;
                } else {
                    if (itemMyWidget.itemWidgetDayCounter != null) {
                        DateDialog dateDialog = DateDialog.newInstance(
                                new WidgetEditorCallback(fragment, 0),
                                Calendar.getInstance()
                        );
                        Calendar today = Calendar.getInstance();
                        DateLimiter dateLimiter = dateDialog.dateLimiter;
                        Calendar maxDate = (Calendar) today.clone();
                        // For a day counter, the clone is built from now rather than tomorrow,
                        // passes through m4_2.A, and is stored as maxDate instead of minDate.
                        m4_2.A(maxDate);
                        dateLimiter.maxDate = maxDate;
                        DayPickerGroup dayPicker = dateDialog.dayPicker;
                        if (dayPicker != null) {
                            dayPicker.pagerView.refresh();
                        }
                        dateDialog.accentColor = Color.parseColor("#FF5722");
                        dateDialog.okColor = Color.parseColor("#FF5722");
                        dateDialog.cancelColor = Color.parseColor("#FF5722");
                        dateDialog.showDialog(((MainActivity) fragment.getContext()).getSupportFragmentManager(), "Datepickerdialog");
                        return;
                    }
                    // A widget with neither kind opens no dialog.
                    return;
                }
            }
            default:
                // Default branch: widgetCustomResult must be a NavigateTask, and its host activity
                // is the one whose home widget gets updated.
                NavigateTask navigateTask = (NavigateTask) fragment.widgetCustomResult;
                ItemHome itemHome = fragment.item;
                MainActivity mainActivity = navigateTask.host.activity;
                mainActivity.closeOpenFolder();
                // When the widget picker is attached to rootLayout, the edited item is handed to
                // its config view, and nothing on the home screen is changed or saved.
                if (mainActivity.rootLayout.indexOfChild(mainActivity.widgetPicker) != -1) {
                    mainActivity.widgetPicker.configView.itemHolder.applyHome(itemHome);
                    return;
                }
                // Home-screen path: refresh the images on the edited item, then copy its fields
                // onto menuHome's widget object in place.
                itemHome.refreshWidgetImages(mainActivity);
                ItemMyWidget homeWidget = mainActivity.menuHome.itemMyWidget;
                ItemMyWidget editedWidget = itemHome.itemMyWidget;
                // Each old and new image pair goes to deleteReplacedImage before the assignments
                // below, because after them the home widget no longer holds the old value.
                ItemMyWidget.deleteReplacedImage(homeWidget.imBg, editedWidget.imBg);
                ItemMyWidget.deleteReplacedImage(homeWidget.ava1, editedWidget.ava1);
                ItemMyWidget.deleteReplacedImage(homeWidget.ava2, editedWidget.ava2);
                homeWidget.imBg = editedWidget.imBg;
                homeWidget.color1 = editedWidget.color1;
                homeWidget.color2 = editedWidget.color2;
                homeWidget.color3 = editedWidget.color3;
                homeWidget.colorText = editedWidget.colorText;
                homeWidget.colorOther = editedWidget.colorOther;
                homeWidget.font = editedWidget.font;
                homeWidget.font1 = editedWidget.font1;
                homeWidget.ava1 = editedWidget.ava1;
                homeWidget.ava2 = editedWidget.ava2;
                // Each sub-widget is copied only when the home widget has one. The edited widget
                // must then have the same kind, or reading its fields throws a
                // NullPointerException.
                ItemWidgetAnalog itemWidgetAnalog = homeWidget.itemWidgetAnalog;
                if (itemWidgetAnalog != null) {
                    ItemWidgetAnalog editedAnalog = editedWidget.itemWidgetAnalog;
                    itemWidgetAnalog.style = editedAnalog.style;
                    itemWidgetAnalog.circle = editedAnalog.circle;
                }
                ItemWidgetColorClock itemWidgetColorClock = homeWidget.itemWidgetColorClock;
                if (itemWidgetColorClock != null) {
                    ItemWidgetColorClock editedColorClock = editedWidget.itemWidgetColorClock;
                    itemWidgetColorClock.style = editedColorClock.style;
                    itemWidgetColorClock.itemTimeShow = editedColorClock.itemTimeShow;
                }
                ItemWidgetCountdown countdown = homeWidget.itemWidgetCountdown;
                if (countdown != null) {
                    ItemWidgetCountdown editedCountdown = editedWidget.itemWidgetCountdown;
                    countdown.style = editedCountdown.style;
                    countdown.time = editedCountdown.time;
                    countdown.arrIcon = editedCountdown.arrIcon;
                    countdown.content = editedCountdown.content;
                }
                ItemWidgetDayCounter itemWidgetDayCounter = homeWidget.itemWidgetDayCounter;
                if (itemWidgetDayCounter != null) {
                    ItemWidgetDayCounter editedDayCounter = editedWidget.itemWidgetDayCounter;
                    itemWidgetDayCounter.style = editedDayCounter.style;
                    itemWidgetDayCounter.time = editedDayCounter.time;
                    itemWidgetDayCounter.arrIcon = editedDayCounter.arrIcon;
                    itemWidgetDayCounter.content = editedDayCounter.content;
                }
                if (homeWidget.itemWidgetPhoto != null) {
                    // Photos no longer present in the edited widget are collected for removal
                    ArrayList removedPhotos = new ArrayList();
                    // Each home photo is looked up in the edited list, and a match is taken out of
                    // that list, so only new photos are left there afterwards. Example: home [a,
                    // b, c] and edited [b, c, d] give removed [a], edited left as [d], and home
                    // ending as [b, c, d].
                    Iterator photoIterator = homeWidget.itemWidgetPhoto.arrPhoto.iterator();
                    while (photoIterator.hasNext()) {
                        String photo = (String) photoIterator.next();
                        boolean notFound = true;
                        Iterator editedIterator = editedWidget.itemWidgetPhoto.arrPhoto.iterator();
                        while (true) {
                            if (editedIterator.hasNext()) {
                                String editedPhoto = (String) editedIterator.next();
                                if (photo.equals(editedPhoto)) {
                                    // The list is changed while editedIterator is open, so the
                                    // break that follows at once keeps that iterator from being
                                    // advanced again.
                                    editedWidget.itemWidgetPhoto.arrPhoto.remove(editedPhoto);
                                    notFound = false;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (notFound) {
                            removedPhotos.add(photo);
                        }
                    }
                    if (!removedPhotos.isEmpty()) {
                        homeWidget.itemWidgetPhoto.arrPhoto.removeAll(removedPhotos);
                        // The removed names are handed to a DelayedRunnable started on a new
                        // thread, so that work runs off the calling thread.
                        new Thread(new DelayedRunnable(removedPhotos, 22)).start();
                    }
                    // Appends the photos not matched above. The edited widget's list is left
                    // holding only these.
                    if (!editedWidget.itemWidgetPhoto.arrPhoto.isEmpty()) {
                        homeWidget.itemWidgetPhoto.arrPhoto.addAll(editedWidget.itemWidgetPhoto.arrPhoto);
                    }
                    ItemWidgetPhoto itemWidgetPhoto = homeWidget.itemWidgetPhoto;
                    // Copying, clearing and refilling leaves the same contents in the same order.
                    ArrayList<String> editedPhotos = new ArrayList<>(itemWidgetPhoto.arrPhoto);
                    itemWidgetPhoto.arrPhoto.clear();
                    itemWidgetPhoto.arrPhoto.addAll(editedPhotos);
                }
                // Runs only on the home-screen path, after every field and photo has been merged
                // into menuHome's widget: the item is refreshed first, then the state is saved.
                mainActivity.pagerManager.refreshHomeItem(mainActivity.menuHome);
                mainActivity.pagerManager.saveState();
                return;
        }

    }
}
