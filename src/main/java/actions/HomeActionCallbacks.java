/*
 * Callbacks bound to one WidgetPanel that let a widget item be added only once its runtime
 * permissions are granted. They also place a home item at once for premium users or show a
 * rationale dialog to others, open the premium screen, and filter the panel's widget list as the
 * search query changes. checkPermissionsAndAdd chooses the path from the item id and widget count.
 * Its Dexter requests report back through SinglePermissionListener or MultiPermissionListener,
 * which call into the same panel. State is shared through the panel's selectedItem, currentHome
 * and widgetAdapter fields.
 */
package actions;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;

import androidx.recyclerview.widget.SortedList;

import app.ads.settings.AdsPrefs;
import app.dialog.AddWidgetDialog;
import app.dialog.PermissionRationaleDialog;
import app.dialog.WidgetActionListener;
import app.dispatch.CallbackDispatcher;
import app.home.LauncherUtils;
import app.ui.SearchListener;
import app.widget.ItemActionListener;
import app.model.ItemInfo;

import callbacks.ActionListener;

import com.karumi.dexter.Dexter;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class HomeActionCallbacks implements WidgetActionListener, ItemActionListener, SearchListener, ActionListener {
    public final WidgetPanel fragment;

    public HomeActionCallbacks(WidgetPanel widgetPanel) {
        this.fragment = widgetPanel;
    }

    /**
     * With no widget list the item is stored in selectedItem first, because the permission
     * listeners later bind that field rather than this argument. Ids 6, 9, 3, 11 and 2 need
     * calendar, contacts or location access, and any other id binds at once. One widget binds with
     * its provider info; two or more open AddWidgetDialog.
     */
    public void checkPermissionsAndAdd(ItemInfo itemInfo) {
        if (itemInfo.widgets == null) {
            this.fragment.selectedItem = itemInfo;
            int i = itemInfo.id;
            boolean z;
            // Id 6 needs calendar read: granted binds now, otherwise Dexter asks and
            // SinglePermissionListener binds selectedItem on grant.
            if (i == 6) {
                if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.READ_CALENDAR") == 0) {
                    z = true;
                } else {
                    z = false;
                }

                if (z) {
                    this.fragment.bindConfig(itemInfo, null);
                    return;
                } else {
                    Dexter.withContext(this.fragment.getContext()).withPermission("android.permission.READ_CALENDAR").withListener(new SinglePermissionListener(this.fragment, 0)).check();
                    return;
                }
            }
            if (i == 9) {
                if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.READ_CONTACTS") == 0) {
                    z = true;
                } else {
                    z = false;
                }

                if (z) {
                    this.fragment.bindConfig(itemInfo, null);
                    return;
                } else {
                    Dexter.withContext(this.fragment.getContext()).withPermission("android.permission.READ_CONTACTS").withListener(new SinglePermissionListener(this.fragment, 1)).check();
                    return;
                }
            }
            // Id 3 skips this block and reaches the location check below, which matches the one id
            // 11 uses.
            if (i != 3) {
                if (i == 11) {
                    if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        z = true;
                    } else {
                        z = false;
                    }

                    // Fine and coarse location must both be granted; if either is missing, both
                    // are requested together and MultiPermissionListener type 0 handles the
                    // result.
                    if (z) {
                        boolean z2;
                        if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }

                        if (z2) {
                            this.fragment.bindConfig(itemInfo, null);
                            return;
                        } else {
                            Dexter.withContext(this.fragment.getContext()).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiPermissionListener(this.fragment, 0)).check();
                            return;
                        }
                    } else {
                        Dexter.withContext(this.fragment.getContext()).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiPermissionListener(this.fragment, 0)).check();
                        return;
                    }
                } else if (i == 2) {
                    // Id 2 requests location and calendar without first checking whether they are
                    // already granted.
                    String[] strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CALENDAR"};
                    Dexter.withContext(this.fragment.getContext()).withPermissions(strArr).withListener(new MultiPermissionListener(this.fragment, 1)).check();
                    return;
                } else {
                    // Ids that need no permission bind with null provider info straight away.
                    this.fragment.bindConfig(itemInfo, null);
                    return;
                }
            }
            if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                z = true;
            } else {
                z = false;
            }

            if (z) {
                boolean z3;
                if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }

                if (z3) {
                    this.fragment.bindConfig(itemInfo, null);
                    return;
                } else {
                    Dexter.withContext(this.fragment.getContext()).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiPermissionListener(this.fragment, 0)).check();
                    return;
                }
            } else {
                Dexter.withContext(this.fragment.getContext()).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(new MultiPermissionListener(this.fragment, 0)).check();
                return;
            }
        } else if (itemInfo.widgets.size() == 1) {
            // A null entry, provider or provider package name shows an error toast instead of
            // binding.
            AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) itemInfo.widgets.get(0);
            if (appWidgetProviderInfo == null || appWidgetProviderInfo.provider == null || appWidgetProviderInfo.provider.getPackageName() == null) {
                LauncherUtils.showToast(R.string.error, this.fragment.getContext());
                return;
            }
            this.fragment.bindConfig(itemInfo, appWidgetProviderInfo);
        } else {
            // The dialog gets a CallbackDispatcher carrying this object, code 24 and the item.
            new AddWidgetDialog(this.fragment.getContext(), itemInfo, new CallbackDispatcher(this, 24, itemInfo)).show();
        }
    }

    /**
     * currentHome is set before the premium check because both the premium path here and
     * WeatherCallbacks.onAdClosed place the item held in that field. Premium users get the panel
     * reset, a back press and placement; others see PermissionRationaleDialog with this object
     * passed in, and onAgree and onOpenSettings below both load a rewarded ad.
     */
    public void addItem(ItemHome itemHome) {
        this.fragment.currentHome = itemHome;
        if (AdsPrefs.isPremium(this.fragment.getContext())) {
            this.fragment.resetPanel();
            this.fragment.activity.onBackPressed();
            this.fragment.activity.placeHomeItem(this.fragment.currentHome);
            return;
        }
        new PermissionRationaleDialog(this.fragment.getContext(), this).show();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAgree() {
        WidgetPanel.loadRewardedAd(this.fragment);
    }

    @Override
    public void onOpenSettings() {
        WidgetPanel.loadRewardedAd(this.fragment);
    }

    @Override
    public void onSearchStarted() {
        this.fragment.widgetAdapter.setSearching(true);
    }

    @Override
    public void openPremium() {
        Intent intent = new Intent(this.fragment.getContext(), ActivityGoPremiumNew.class);
        // NEW_TASK allows the start from a plain context; CLEAR_TOP reuses a premium activity
        // already in the task by closing those above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.getContext().startActivity(intent);
    }

    @Override
    public void onSearchClosed() {
        this.fragment.widgetAdapter.setSearching(false);
    }

    /**
     * Each item with widgets whose lowercased app label contains the query is shown, and every
     * other item is hidden; an empty query hides all. Example: query "cl" and label "Clock" give
     * "clock", which contains "cl", so the item is added.
     */
    @Override
    public void onQuery(String str) {
        WidgetPanel widgetPanel = this.fragment;
        // Filtering runs only while a search is open.
        if (widgetPanel.widgetAdapter.searching) {
            for (ItemInfo itemInfo : (ArrayList<ItemInfo>) widgetPanel.widgetAdapter.items) {
                ArrayList arrayList = itemInfo.widgets;
                // differ is the SortedList of shown items; indexOf -1 means not shown, which
                // guards adds against duplicates and removes against absent entries.
                SortedList differ = widgetPanel.widgetAdapter.differ;
                if (arrayList != null && !str.isEmpty() && itemInfo.app.label.toLowerCase().contains(str)) {
                    // A match is added unless it is already shown, or the adapter is not
                    // ready and the item is type 0.
                    if (!widgetPanel.widgetAdapter.ready && itemInfo.id == 0 || differ.indexOf(itemInfo) != -1) {
                        continue;
                    }
                    differ.add(itemInfo);
                    continue;
                }
                // Non-matching items are removed only when they are shown.
                if (differ.indexOf(itemInfo) != -1) {
                    differ.remove(itemInfo);
                }
            }
        }
    }
}
