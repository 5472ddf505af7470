/*
 * One click listener serves list rows, popups, search views, widget pickers, widget settings and
 * an ad view. The constructor stores a target and an integer type, and onClick casts the target to
 * the class that type expects before acting on it. Most branches take the target's adapter and
 * current layout position, pick the item there, and pass it to an owner reached through that
 * state. Any type outside 0 to 14 goes to the ad branch, and a target of the wrong class makes the
 * cast throw ClassCastException at click time.
 */
package ui.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import actions.HomeActionCallbacks;

import app.adapter.MultiTypeAdapter;
import app.ads.settings.AdsPrefs;
import app.callback.ItemCallback;
import app.dialog.AddWidgetDialog;
import app.dialog.WidgetDialog;
import app.dispatch.CallbackDispatcher;
import app.home.HomeResult;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import app.home.SectionPermissionListener;
import app.home.cards.AppsSection;
import app.home.cards.ContactsSection;
import app.home.cards.WeatherSection;
import app.home.cards.Section;
import app.icon.draw.AppIconView;
import app.picker.adapters.AdFallbackAction;
import app.picker.adapters.PickerAdapter;
import app.search.SearchOverlay;
import app.search.listener.HistoryResultListener;
import app.search.listener.ItemClickListener;
import app.search.view.PhoneItemView;
import app.search.view.PhonePopupView;
import app.search.view.SearchBarView;
import app.search.view.SwipeHistoryView;
import actions.WidgetPanel;
import app.model.ItemInfo;
import app.picker.views.IconViewHolder;
import fonts.FontViewHolder;
import app.widget.holders.StyleHolder;
import app.widget.picker.AppItemHolder;
import app.widget.picker.ImagePreviewHolder;
import app.widget.picker.LabelPreviewHolder;
import app.widget.picker.WidgetPickerAdapter;
import app.widget.settings.WidgetConfigView;
import app.widget.settings.WidgetSettingCallback;
import app.theme.ThemeItemAction;
import app.receiver.HomeActions;
import handlers.DialogCallback;
import shortcut.ShortcutIcon;

import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPhone;
import com.ralsarix.ilauncher.lite.item.ItemSearchHistory;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetAnalog;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetColorClock;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetCountdown;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetDayCounter;
import com.ralsarix.ilauncher.lite.utils.icon.item.ItemIcon;
import com.ralsarix.ilauncher.lite.utils.icon.item.ItemPaths;
import com.zenlerix.myadslibrary.utils.ViewOtherAds;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared click listener; {@code type} selects which kind of {@code target} the click belongs to.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Cases 0 to 14 have their own branches; every other value runs the default ad branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen type casts to.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AppViewHolder appViewHolder = (AppViewHolder) target;
                MultiTypeAdapter multiTypeAdapter = appViewHolder.adapter;
                AdFallbackAction adFallbackAction = (AdFallbackAction) multiTypeAdapter.extra;
                // The shortcut is read from the adapter's items at the holder's layout position at
                // click time.
                ShortcutIcon shortcutIcon = (ShortcutIcon) ((ArrayList) multiTypeAdapter.items).get(appViewHolder.getLayoutPosition());
                // The adapter's extra object leads to the owning PopupPanel, where the shortcut
                // and closeAction 3 are stored before the activity is asked to close its open
                // folder.
                PopupPanel popupPanel = (PopupPanel) adFallbackAction.owner;
                popupPanel.selectedShortcut = shortcutIcon;
                popupPanel.closeAction = 3;
                popupPanel.activity.closeOpenFolder();
                break;
            }
            case 1: {
                PopupPanel popupPanel = (PopupPanel) target;
                // Same closing call as case 0, but with closeAction 2 and no selected shortcut
                // written here.
                popupPanel.closeAction = 2;
                popupPanel.activity.closeOpenFolder();
                break;
            }
            case 2: {
                ((SearchOverlay) target).actionListener.activity.closeOpenFolder();
                break;
            }
            case 3: {
                SwipeHistoryView swipeHistoryView = (SwipeHistoryView) target;
                // The swiped row is closed and hidden before its entry is taken out of the search
                // overlay's history list.
                swipeHistoryView.close();
                HistoryResultListener historyItemListener = swipeHistoryView.historyResultListener;
                ItemSearchHistory itemSearchHistory = swipeHistoryView.mSearchHistory;
                WeatherSection historySection = (WeatherSection) historyItemListener;
                swipeHistoryView.setVisibility(View.GONE);
                // The path to the overlay assumes the row's listener is a WeatherSection whose
                // detailView is a HomeActions.
                SearchOverlay searchOverlay = ((HomeActions) historySection.detailView).activity.widgetPickerView;
                ArrayList<ItemSearchHistory> arrayList = searchOverlay.histories;
                Iterator<ItemSearchHistory> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ItemSearchHistory next = it.next();
                    // An entry matches on both type and data. Only the first match is removed, and
                    // the loop stops at once because calling next on this iterator after the list
                    // was changed would throw ConcurrentModificationException.
                    if (next.type == itemSearchHistory.type && next.data.equals(itemSearchHistory.data)) {
                        arrayList.remove(next);
                        break;
                    }
                }
                // Saved whether or not any entry matched.
                PrefsHelper.saveSearchHistory(searchOverlay.getContext(), arrayList);
                break;
            }
            case 4: {
                PhoneItemView phoneItemView = (PhoneItemView) target;
                ItemPhone itemPhone = phoneItemView.item;
                // A row with no phone item ignores the click.
                if (itemPhone != null) {
                    ItemClickListener itemClickListener = phoneItemView.onClickListener;
                    String phone = itemPhone.getPhone();
                    PhonePopupView phonePopupView = (PhonePopupView) itemClickListener;
                    // The number is set before dismiss; case 6 dismisses with a null number
                    // instead, and that is the only difference between the two paths.
                    phonePopupView.phoneNumber = phone;
                    phonePopupView.dismiss();
                    break;
                }
                break;
            }
            case 5: {
                SearchBarView searchBarView = (SearchBarView) target;
                EditText editText = searchBarView.edtSearch;
                // The button has two roles: with an empty field it starts voice input, otherwise
                // it clears the text.
                if (editText.getText().toString().isEmpty()) {
                    ThemeItemAction themeItemAction = (ThemeItemAction) searchBarView.searchResultListener;
                    HomeActions homeActionCallbacks = ((SearchOverlay) themeItemAction.target).actionListener;
                    MainActivity mainActivity = homeActionCallbacks.activity;
                    mainActivity.reservedValue = 1;
                    ActivityResultLauncher resultLauncher = mainActivity.resultLauncher;
                    try {
                        // Free-form speech recognition with a prompt, sent through the activity's
                        // result launcher so the result comes back to the callback registered with
                        // it.
                        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                        intent.putExtra("android.speech.extra.PROMPT", "speak up");
                        resultLauncher.launch(intent);
                        break;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(mainActivity, R.string.not_support, Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    editText.setText("");
                    break;
                }
            }
            case 6: {
                PhonePopupView phonePopupView = (PhonePopupView) target;
                phonePopupView.phoneNumber = null;
                phonePopupView.dismiss();
                break;
            }
            case 7: {
                Section section = (ContactsSection) target;
                // Dexter checks READ_CONTACTS, asking the user if needed, and reports the outcome
                // to a SectionPermissionListener built with this section and 1.
                Dexter.withContext(section.parent.getContext()).withPermission("android.permission.READ_CONTACTS").withListener(new SectionPermissionListener(section, 1)).check();
                break;
            }
            case 8: {
                HomeResult homeResult = ((AppsSection) target).callback;
                // The clicked view must itself be an AppIconView; its saved app item and the view
                // are both passed to the section's callback openApp.
                ItemAppSave itemAppSave = ((AppIconView) view).getItemAppSave();
                homeResult.openApp(view, itemAppSave);
                break;
            }
            case 9: {
                AppItemHolder appItemHolder = (AppItemHolder) target;
                WidgetPickerAdapter widgetPickerAdapter = appItemHolder.adapter;
                // The item at the holder's current layout position in the adapter's differ is
                // handed to the host's checkPermissionsAndAdd.
                widgetPickerAdapter.host.checkPermissionsAndAdd((ItemInfo) widgetPickerAdapter.differ.get(appItemHolder.getLayoutPosition()));
                break;
            }
            case 10: {
                LabelPreviewHolder labelPreviewHolder = (LabelPreviewHolder) target;
                WidgetPickerAdapter widgetPickerAdapter = labelPreviewHolder.adapter;
                // An item whose app label equals the string resource named ad opens a WidgetDialog
                // with a DialogCallback built with 29; any other item goes to
                // checkPermissionsAndAdd, as in case 9.
                boolean equals = ((ItemInfo) widgetPickerAdapter.differ.get(labelPreviewHolder.getLayoutPosition())).app.label
                        .equals(view.getContext().getString(com.ironsource.sdk.mediation.R.string.ad));
                HomeActionCallbacks widgetPickListener = widgetPickerAdapter.host;
                if (!equals) {
                    widgetPickListener.checkPermissionsAndAdd((ItemInfo) widgetPickerAdapter.differ.get(labelPreviewHolder.getLayoutPosition()));
                    break;
                } else {
                    new WidgetDialog(widgetPickListener.fragment.getContext(), new DialogCallback(widgetPickListener, 29)).show();
                    break;
                }
            }
            case 11: {
                ImagePreviewHolder imagePreviewHolder = (ImagePreviewHolder) target;
                ItemCallback itemCallback = (ItemCallback) imagePreviewHolder.host.selection;
                int layoutPosition = imagePreviewHolder.getLayoutPosition();
                AddWidgetDialog addWidgetDialog = (AddWidgetDialog) itemCallback.owner;
                // The dialog is cancelled first, and the provider picked is the entry at this
                // holder's position in the widgets list of the dialog's group.
                addWidgetDialog.cancel();
                AppWidgetProviderInfo info = (AppWidgetProviderInfo) ((ItemInfo) addWidgetDialog.group).widgets.get(layoutPosition);
                CallbackDispatcher callbackDispatcher = addWidgetDialog.dispatcher;
                HomeActionCallbacks widgetPickListener = (HomeActionCallbacks) callbackDispatcher.target;
                // The dispatcher's payload is the ItemInfo that bindConfig receives together with
                // the picked provider.
                ItemInfo itemInfo = (ItemInfo) callbackDispatcher.payload;
                WidgetPanel widgetAddView = widgetPickListener.fragment;
                // Binding needs a provider info with a component and a package name; if any of
                // these is missing, the error toast is shown instead.
                if (info != null) {
                    ComponentName provider = info.provider;
                    if (provider != null && provider.getPackageName() != null) {
                        widgetAddView.bindConfig(itemInfo, info);
                        break;
                    }
                }
                LauncherUtils.showToast(R.string.error, widgetAddView.getContext());
                break;
            }
            case 12: {
                FontViewHolder fontHolder = (FontViewHolder) target;
                int layoutPosition = fontHolder.getLayoutPosition();
                MultiTypeAdapter multiTypeAdapter = fontHolder.adapter;
                // Row 0 is a default entry that maps to a null font, and every later row is one
                // past its index in the font name array, so row 3 selects items[2].
                if (layoutPosition == 0) {
                    ((WidgetSettingCallback) multiTypeAdapter.extra).setFont(null);
                    break;
                } else {
                    ((WidgetSettingCallback) multiTypeAdapter.extra).setFont(((String[]) multiTypeAdapter.items)[layoutPosition - 1]);
                    break;
                }
            }
            case 13: {
                IconViewHolder iconSetHolder = (IconViewHolder) target;
                PickerAdapter pickerAdapter = iconSetHolder.adapter;
                WidgetSettingCallback widgetSettingCallback = (WidgetSettingCallback) pickerAdapter.selection;
                // The paths of the chosen icon set come from the adapter items at this holder's
                // layout position.
                ArrayList<ItemPaths> paths = ((ItemIcon) ((ArrayList) pickerAdapter.items).get(iconSetHolder.getLayoutPosition())).paths;
                ThemeItemAction themeItemAction = widgetSettingCallback.fragment.holder;
                l4_2 homeHolder = ((WidgetConfigView) themeItemAction.target).timePicker;
                ItemMyWidget itemMyWidget = ((ItemHome) homeHolder.a).itemMyWidget;
                ItemWidgetCountdown itemWidgetCountdown = itemMyWidget.itemWidgetCountdown;
                // Only one widget receives the paths: the countdown if it is present, otherwise
                // the day counter. Other widget kinds are left unchanged.
                if (itemWidgetCountdown != null) {
                    itemWidgetCountdown.arrIcon = paths;
                } else {
                    ItemWidgetDayCounter itemWidgetDayCounter = itemMyWidget.itemWidgetDayCounter;
                    if (itemWidgetDayCounter != null) {
                        itemWidgetDayCounter.arrIcon = paths;
                    }
                }
                // After the edit, v() is called on the holder and the config view's preview runs
                // showPhoto.
                homeHolder.v();
                ((WidgetConfigView) themeItemAction.target).previewView.showPhoto();
                break;
            }
            case 14: {
                StyleHolder styleHolder = (StyleHolder) target;
                WidgetSettingCallback widgetSettingCallback = (WidgetSettingCallback) styleHolder.adapter.listener;
                int layoutPosition = styleHolder.getLayoutPosition();
                ThemeItemAction themeItemAction = widgetSettingCallback.fragment.holder;
                l4_2 homeHolder = ((WidgetConfigView) themeItemAction.target).timePicker;
                ItemMyWidget itemMyWidget = ((ItemHome) homeHolder.a).itemMyWidget;
                ItemWidgetAnalog itemWidgetAnalog = itemMyWidget.itemWidgetAnalog;
                // The style is the row's layout position, written to the first widget present in
                // the order analog, countdown, day counter, colour clock; tapping the third row
                // sets style 2.
                if (itemWidgetAnalog != null) {
                    itemWidgetAnalog.style = layoutPosition;
                } else {
                    ItemWidgetCountdown itemWidgetCountdown = itemMyWidget.itemWidgetCountdown;
                    if (itemWidgetCountdown != null) {
                        itemWidgetCountdown.style = layoutPosition;
                    } else {
                        ItemWidgetDayCounter itemWidgetDayCounter = itemMyWidget.itemWidgetDayCounter;
                        if (itemWidgetDayCounter != null) {
                            itemWidgetDayCounter.style = layoutPosition;
                        } else {
                            ItemWidgetColorClock itemWidgetColorClock = itemMyWidget.itemWidgetColorClock;
                            if (itemWidgetColorClock != null) {
                                itemWidgetColorClock.style = layoutPosition;
                            }
                        }
                    }
                }
                // Same follow-up as case 13, but ending with updateIconVisibility on the config
                // view.
                homeHolder.v();
                ((WidgetConfigView) themeItemAction.target).updateIconVisibility();
                break;
            }
            default: {
                ViewOtherAds viewOtherAds = (ViewOtherAds) target;
                // Does nothing until an ad has been selected.
                if (viewOtherAds.selectedAd != null) {
                    jw1.R(viewOtherAds.getContext(), viewOtherAds.selectedAd.pkg);
                    Context context = viewOtherAds.getContext();
                    String str = viewOtherAds.selectedAd.pkg;
                    // The package is added to the stored click list only if it is absent: a match
                    // breaks out of the loop with nothing written. Reaching the end appends it and
                    // saves the list as Gson JSON under app_click in the private preferences file.
                    // With a stored list [a, b], clicking b leaves it as is, while clicking c
                    // saves [a, b, c].
                    ArrayList appClicks = AdsPrefs.getAppClicks(context);
                    Iterator it2 = appClicks.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            appClicks.add(str);
                            context.getSharedPreferences("preferences", 0).edit().putString("app_click", new Gson().toJson(appClicks)).apply();
                            break;
                        } else if (((String) it2.next()).equals(str)) {
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

}
