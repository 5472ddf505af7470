/*
 * Routes one view click to one of many unrelated actions: the kind given at construction picks a
 * switch branch, and that branch casts the stored object to the type it expects and acts on it.
 * Branches cover ad views, text-field helpers, icon and theme lists, widget previews, home cards
 * and pickers. Some branches share state through the objects they touch: the contact card branch
 * records a row index that the contact pick branch later overwrites, and the city row branch
 * records a dragged row that the country pick branch later renames.
 */
package com.applovin.impl.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.recyclerview.widget.SortedList;

import app.compat.ActionDispatcher;
import app.view.SettingItemView;
import app.adapter.MultiTypeAdapter;
import app.ads.settings.AdsPrefs;
import app.melvaza.callback.WidgetDialogCallbacks;
import launcher.appitem.AppItemView;
import app.home.list.AppItemHolder;
import app.home.list.AppViewHolder;
import app.home.list.HomeAdapter;
import app.home.list.OnAppSelectListener;
import app.home.card.ClockCard;
import app.home.card.ContactsCard;
import app.home.card.HomeCard;
import app.home.card.WeatherCard;
import app.home.card.WorldClockCard;
import app.dispatch.CallbackDispatcher;
import app.picker.adapters.AdFallbackAction;
import contacts.ContactPickHolder;
import app.picker.adapters.ContactViewHolder;
import contacts.CountryItemHolder;
import app.picker.adapters.PickerAdapter;
import colorpicker.dialog.MultiTypeDelegate;
import app.dialog.AdDialog;
import dialog.CategoryDialog;
import app.dialog.PermissionRationaleDialog;
import app.download.DownloadResultReceiver;
import app.download.ItemParcel;
import ui.gallery.GalleryView;
import ui.gallery.ImageViewHolder;
import app.menu.BlurSettingsLayout;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import app.iconpicker.IconAdapter;
import app.iconpicker.IconViewHolder;
import inputfield.ActionButton;
import inputfield.ClearableInput;
import inputfield.PasswordToggle;
import app.library.AppLibraryView;
import dialog.LoadingDialog;
import app.worldclock.CityListView;
import app.worldclock.CityRowView;
import app.worldclock.ContactPickerView;
import app.worldclock.CountryPickerView;
import app.worldclock.CountryRowRemover;
import app.worldclock.ContactRowRemover;
import widget.preview.AnimPreviewHolder;
import animpager.WidgetPagerListener;
import app.receiver.HomeActions;
import app.ui.DisplayMode;
import app.ui.SearchBar2;
import strings.StringBuilders;
import app.task.DownloadTarget;
import text.Strings;
import app.theme.ThemeItemAction;
import app.download.ui.IconThemePopup;
import toggle.AnimationEndListener;
import app.toggle.ItemStatusListener;
import transformer.IconHolder;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.material.datepicker.l_2;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;
import com.ralsarix.ilauncher.lite.activity.help.ActivityHelp;
import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewPreviewMain;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemTheme;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;
import com.ralsarix.ilauncher.lite.service.FileDownloadService;

import java.io.File;
import java.util.ArrayList;

/**
 * Click listener that dispatches to one of several targets, selected by kind.
 */
public final class c_2 implements View.OnClickListener {

    /**
     * Branch selector read on every click; kinds 0 to 28 have their own branches, and any other
     * value falls to the weather card branch.
     */
    public final int a;
    /**
     * Click target, cast per branch; pairing it with the wrong kind fails with a
     * ClassCastException on click, not at construction.
     */
    public final Object b;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public final void onClick(View view) {
        boolean z;
        switch (this.a) {
            case 0:
                a_2.e((a_2) b, view);
                break;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) b, view);
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) b, view);
                break;
            case 3:
                l_2 picker = (l_2) b;
                int i3 = l_2.K;
                picker.m();
                throw null;
            case 4:
                ClearableInput clearableInput = (ClearableInput) b;
                EditText editText = clearableInput.input;
                // With no input field the whole branch does nothing. With a field but no Editable,
                // the state is still refreshed so the helper matches whatever the field shows.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.updateState();
                }
                break;
            case 5:
                ((ActionButton) b).performAction();
                break;
            case 6:
                PasswordToggle passwordToggle = (PasswordToggle) b;
                TextView textView = passwordToggle.passwordView;
                if (textView != null) {
                    // The cursor end is read before the transformation is swapped and set again
                    // afterwards, so the cursor position survives the change; -1 means no
                    // selection and is left alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.passwordView;
                    // z is true only while the text is masked, so a masked field gets unmasked and
                    // any other state gets masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        passwordToggle.passwordView.setTransformationMethod(null);
                    } else {
                        passwordToggle.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.passwordView.setSelection(selectionEnd);
                    }
                    passwordToggle.updateState();
                    break;
                }
                break;
            case 7:
                IconHolder iconHolder = (IconHolder) b;
                ActionDispatcher actionDispatcher = (ActionDispatcher) iconHolder.adapter.data;
                // The holder's layout position is used as the index of the transformer to apply.
                int layoutPosition = iconHolder.getLayoutPosition();
                ActivityPagerTransformer pagerTransformer = (ActivityPagerTransformer) actionDispatcher.target;
                pagerTransformer.applyTransformer(layoutPosition, true);
                break;
            case 8:
                ((ActivityHelp) b).onBackPressed();
                break;
            case 9:
                ((ActionDispatcher) ((AppItemView) b).listener).openItemMenu();
                break;
            case 10:
                IconViewHolder iconViewHolder = (IconViewHolder) b;
                IconAdapter iconAdapter = iconViewHolder.adapter;
                ThemeItemAction themeAction = (ThemeItemAction) iconAdapter.listener;
                ItemTheme theme = (ItemTheme) iconAdapter.items.get(iconViewHolder.getLayoutPosition());
                IconThemePopup popup = (IconThemePopup) themeAction.target;
                // The chosen theme is stored on the popup first, because the path and the download
                // URL below are both read back from popup.selectedTheme.
                popup.selectedTheme = theme;
                String str = theme.name;
                LoadingDialog loadingDialog = popup.loader;
                loadingDialog.message = str;
                TextView loaderText = loadingDialog.messageText;
                if (loaderText != null) {
                    loaderText.setText(str);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                Context context = popup.activity;
                // Folder path is the theme icon directory plus "/" plus the theme name; for a
                // theme named Neon this gives <dir>/Neon, and the archive below goes to
                // <dir>/Neon.zip.
                String path = StringBuilders.of(LauncherUtils.getThemeIconDir(context), "/").append(popup.selectedTheme.name).toString();
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The share host in the theme URL is swapped for the direct-content host so the
                // service gets the file bytes; the unzipped folder path rides along as extra.
                ItemParcel itemParcel = new ItemParcel(popup.selectedTheme.data.replace("www.dropbox", "dl.dropboxusercontent"), Strings.concat(path, ".zip"));
                itemParcel.selected = true;
                itemParcel.enabled = true;
                itemParcel.extra = path;
                DownloadTarget callback = new DownloadTarget(popup, path, 0);
                Handler handler = new Handler(Looper.getMainLooper());
                // A ResultReceiver built with a main-looper Handler delivers its results on the UI
                // thread, so the callback can touch the popup's views.
                DownloadResultReceiver downloadResultReceiver = new DownloadResultReceiver(handler);
                downloadResultReceiver.item = itemParcel;
                downloadResultReceiver.callback = callback;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Start the download only when a usable connection is available
                if ((activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()) ? false : true) {
                    Intent intent = new Intent(context, FileDownloadService.class);
                    intent.putExtra("downloader_receiver", downloadResultReceiver);
                    intent.putExtra("download_details", downloadResultReceiver.item);
                    context.startService(intent);
                    break;
                }
                // Without a connection only the loader is closed; the folder created above stays
                // on disk and no download is started.
                loadingDialog.dismiss();
                break;
            case 11:
                ((ActionDispatcher) ((SettingItemView) b).listener).openItemMenu();
                break;
            case 12:
                ((ActionDispatcher) ((ui.appitem.AppItemView) b).clickListener).openItemMenu();
                break;
            case 13:
                ViewPreviewMain previewMain = (ViewPreviewMain) b;
                Handler previewHandler = previewMain.handler;
                i_2 flipRunnable = previewMain.previewTask;
                // Any queued run of the flip task is removed and both animators stopped, so one
                // click yields exactly one fresh run rather than stacked ones.
                previewHandler.removeCallbacks(flipRunnable);
                previewMain.frontAnimator.cancel();
                previewMain.backAnimator.cancel();
                previewMain.handler.post(flipRunnable);
                break;
            case 14:
                ItemStatusListener listener = (ItemStatusListener) b;
                // Running animations are cleared first so a quick second click starts from the
                // current state instead of fighting the earlier animation.
                listener.sliding.clearAnimation();
                listener.onView.clearAnimation();
                listener.offView.clearAnimation();
                boolean flipped = true ^ listener.flipped;
                listener.flipped = flipped;
                if (flipped) {
                    // When on, the knob slides across the track width minus its height; a 120 by
                    // 50 view moves it 70 px. Both branches last 300 ms, and the end listener gets
                    // 0 on the on path and 1 on the off path.
                    listener.sliding.animate().translationX((float) (listener.getWidth() - listener.getHeight())).setDuration(300).start();
                    listener.offView.animate().alpha(0.0f).setDuration(300).start();
                    listener.onView.animate().alpha(1.0f).setDuration(300).setListener(new AnimationEndListener(listener, 0)).start();
                    break;
                } else {
                    listener.sliding.animate().translationX(0.0f).setDuration(300).start();
                    listener.offView.animate().alpha(1.0f).setDuration(300).start();
                    listener.onView.animate().alpha(0.0f).setDuration(300).setListener(new AnimationEndListener(listener, 1)).start();
                    break;
                }
            case 15:
                ActivityMelvaZa melvaZa = (ActivityMelvaZa) b;
                melvaZa.openPremium();
                break;
            case 16:
                AnimPreviewHolder previewHolder = (AnimPreviewHolder) b;
                WidgetPagerListener listener2 = previewHolder.owner.listener;
                ItemImage itemImage = (ItemImage) previewHolder.owner.items.get(previewHolder.getLayoutPosition());
                ActivityMelvaZa widget = (ActivityMelvaZa) listener2;
                // The image is stored before any branch, so the paywall and dialog paths can still
                // find it later.
                widget.selectedImage = itemImage;
                // Premium users always get the animation; others hit the paywall only for premium
                // images and see the rationale dialog for free ones.
                if (AdsPrefs.isPremium(widget)) {
                    widget.showAnimation(itemImage);
                    break;
                } else if (itemImage.isPremium) {
                    widget.openPremium();
                    break;
                } else {
                    PermissionRationaleDialog f2 = new PermissionRationaleDialog(widget, new WidgetDialogCallbacks(widget));
                    f2.show();
                    break;
                }
            case 17:
                HomeActions homeActions = (HomeActions) b;
                MainActivity mainActivity = homeActions.activity;
                // Only the RING display mode reacts; clicks in any other mode are ignored.
                if (mainActivity.status == DisplayMode.RING) {
                    mainActivity.leaveEditMode(true);
                    break;
                }
                break;
            case 18:
                SearchBar2 searchBar = (SearchBar2) b;
                EditText editText2 = searchBar.editText;
                editText2.setText("");
                m4_2.z(searchBar.getContext(), editText2);
                break;
            case 19:
                AppViewHolder appViewHolder = (AppViewHolder) b;
                // The adapter position runs one ahead of the list index, so position 3 reads
                // element 2; a holder at position 0 would ask for index -1 and throw.
                HomeAdapter homeAdapter = appViewHolder.adapter;
                ((OnAppSelectListener) homeAdapter.listener).onAppSelected(view, (ItemAppSave) ((ArrayList) homeAdapter.appItemSave).get(appViewHolder.getLayoutPosition() - 1));
                break;
            case 20:
                AppItemHolder appItemHolder = (AppItemHolder) b;
                // The icon view, not the clicked view, is passed on, and this list is a SortedList
                // indexed by position with no offset.
                MultiTypeAdapter itemAdapter = appItemHolder.owner;
                ((OnAppSelectListener) itemAdapter.helper).onAppSelected(appItemHolder.view.getImIcon(), (ItemAppSave) ((SortedList) itemAdapter.extra).get(appItemHolder.getLayoutPosition()));
                break;
            case 21:
                CategoryDialog categoryDialog = (CategoryDialog) b;
                int category = categoryDialog.category;
                CallbackDispatcher categoryCallback = categoryDialog.callback;
                AppLibraryView appLibraryView = (AppLibraryView) categoryCallback.target;
                ItemAppSave itemAppSave = (ItemAppSave) categoryCallback.payload;
                appLibraryView.getClass();
                // Picking the category the app already has changes nothing; otherwise the item is
                // updated, its row refreshed and a settings-change broadcast sent with code 3 and
                // the item wrapped in an ItemHome as JSON.
                if (category != itemAppSave.category) {
                    itemAppSave.category = category;
                    appLibraryView.adapter.notifyAppChanged(itemAppSave);
                    ItemHome itemHome = new ItemHome();
                    itemHome.itemAppSave = itemAppSave;
                    Intent intent2 = new Intent("com.ralsarix.ilauncher.lite.setting_change");
                    intent2.putExtra("mykeyweather", 3);
                    intent2.putExtra("action_data", new Gson().toJson(itemHome));
                    appLibraryView.getContext().sendBroadcast(intent2);
                }
                // The dialog is cancelled whether or not the category changed.
                categoryDialog.cancel();
                break;
            case 22:
                AdDialog adDialog = (AdDialog) b;
                adDialog.cancel();
                break;
            case 23:
                ImageViewHolder viewHolder = (ImageViewHolder) b;
                ThemeItemAction themeItemAction = viewHolder.adapter.clickListener;
                // Position is stored one-based, so the first image yields 1, before the host
                // activity's back handling runs; the view's context must be a MainActivity.
                int itemPosition = viewHolder.getLayoutPosition() + 1;
                GalleryView galleryView = (GalleryView) themeItemAction.target;
                galleryView.pagerClick = itemPosition;
                ((MainActivity) galleryView.getContext()).onBackPressed();
                break;
            case 24:
                ContactViewHolder contactViewHolder = (ContactViewHolder) b;
                AdFallbackAction adFallbackAction = (AdFallbackAction) contactViewHolder.adapter.selection;
                int itemPosition2 = contactViewHolder.getLayoutPosition();

                ContactsCard contactsCard = (ContactsCard) adFallbackAction.owner;
                // The tapped row index is kept on the card so that a later contact pick knows
                // which entry to overwrite.
                contactsCard.index = itemPosition2;
                MultiTypeDelegate widgetSetting = (MultiTypeDelegate) contactsCard.widgetSetting;
                widgetSetting.getClass();
                ContactPickerView contactPickerView = new ContactPickerView(((BlurSettingsLayout) widgetSetting.target).getContext());
                BlurSettingsLayout contactGroup = (BlurSettingsLayout) widgetSetting.target;
                HomeCard card = contactGroup.card;
                if (contactGroup.indexOfChild(contactPickerView) == -1) {
                    // -1 for both sizes is MATCH_PARENT, so the picker covers the whole group.
                    contactGroup.addView(contactPickerView, -1, -1);
                }
                contactPickerView.anchorView = contactGroup;
                // The card becomes the picker's listener, which the pick branches test with
                // instanceof to decide how to apply the choice.
                contactPickerView.pickerListener = card;
                contactPickerView.searchField.setText("");
                View panel = contactPickerView.panel;
                // Slide the picker panel up from the bottom of the group
                panel.setTranslationY(contactGroup.getHeight());
                // Starting one group-height below its place, the panel eases back to 0 over 350 ms
                // with a decelerating curve.
                panel.animate().translationY(0.0f).setDuration(350).setInterpolator(new DecelerateInterpolator(1.3f)).start();
                ((BlurSettingsLayout) widgetSetting.target).activePicker = contactPickerView;
                break;
            case 25:
                ContactPickHolder contactPickHolder = (ContactPickHolder) b;
                // The picked contact is looked up by the holder's layout position in the list that
                // the adapter's extra field holds.
                ContactRowRemover suggestResultListener = (ContactRowRemover) contactPickHolder.owner.helper;
                ItemContact itemContact = (ItemContact) ((ArrayList) contactPickHolder.owner.extra).get(contactPickHolder.getLayoutPosition());
                ContactPickerView contactPickerView2 = suggestResultListener.panel;

                HomeCard homeCard = contactPickerView2.pickerListener;
                // Only a contacts card takes the choice: the entry at the index saved when the row
                // was tapped copies the picked contact, and only that row is refreshed; the panel
                // closes in every case.
                if (homeCard instanceof ContactsCard) {
                    ContactsCard contactsCard2 = (ContactsCard) homeCard;
                    PickerAdapter contactAdapter = contactsCard2.contactAdapter;
                    int index = contactsCard2.index;
                    ((ItemContact) ((ArrayList) contactAdapter.items).get(index)).copyFrom(itemContact);
                    contactAdapter.notifyItemChanged(index);
                }
                contactPickerView2.hidePanel();
                break;
            case 26:
                CountryItemHolder countryItemHolder = (CountryItemHolder) b;
                CountryRowRemover countryRowRemover = (CountryRowRemover) countryItemHolder.adapter.helper;
                ItemTimeShow countryItem = (ItemTimeShow) ((ArrayList) countryItemHolder.adapter.extra).get(countryItemHolder.getLayoutPosition());

                CountryPickerView countryPickerView = countryRowRemover.panel;
                HomeCard homeCard2 = countryPickerView.pickerListener;
                // A clock card updates its own city, and a world clock card renames the row
                // recorded by the city row branch; any other card just closes the panel.
                if (homeCard2 instanceof ClockCard) {
                    ((ClockCard) homeCard2).updateCity(countryItem);
                } else if (homeCard2 instanceof WorldClockCard) {
                    ((WorldClockCard) homeCard2).cityList.draggedRow.setNameCity(countryItem);
                }
                countryPickerView.hidePanel();
                break;
            case 27:
                CityRowView cityRowView = (CityRowView) b;
                CityListView cityListView = (CityListView) cityRowView.dragListener;
                // The tapped row is remembered as the dragged row before the overlay opens, so the
                // country pick branch knows which row to rename.
                cityListView.draggedRow = cityRowView;
                ((MultiTypeDelegate) ((WorldClockCard) ((ThemeItemAction) cityListView.viewFourCitiesResult).target).widgetSetting).showOverlay();
                break;
            case 28:
                // The stored object must be a ClockCard even though it is held as a HomeCard.
                HomeCard clockCard = (ClockCard) b;
                ((MultiTypeDelegate) clockCard.widgetSetting).showOverlay();
                break;
            // Reached for every kind not listed above, so the target must then be a WeatherCard.
            default:
                WeatherCard weatherCard = (WeatherCard) b;
                Context context2 = weatherCard.getContext();
                // The stored flag is flipped: if it read enabled, false is written to temp_value
                // in the iLauncher preferences, and the reverse.
                z = !PrefsHelper.isTempEnabled(weatherCard.getContext());
                context2.getSharedPreferences("iLauncher", 0).edit().putBoolean("temp_value", z).apply();
                // apply() updates the in-memory preferences at once, so the label reflects the
                // state after the toggle: "C°" when it reads as enabled and "F°" otherwise.
                if (PrefsHelper.isTempEnabled(weatherCard.getContext())) {
                    weatherCard.tempUnit.setText("C°");
                    break;
                } else {
                    weatherCard.tempUnit.setText("F°");
                    break;
                }
        }
    }
}
