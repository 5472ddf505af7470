package app.picker.adapters;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import java.util.ArrayList;

import ads.RewardedAdManager;
import ads.appopen.AppOpenController;
import app.adapter.MultiTypeAdapter;
import app.compat.ActionDispatcher;
import app.home.cards.ContactsSection;
import app.weather.WeatherCallback;
import app.worldclock.ContactRowRemover;
import callbacks.AdCloseListener;
import callbacks.AdReadyListener;

/**
 * One callback object for several owners; kind picks the branch and owner is cast to the type
 * that branch expects. Kinds 1 and 2 only carry their owner for the code that reads it.
 */
public final class AdFallbackAction implements Runnable, AdCloseListener, AdReadyListener, OnUserEarnedRewardListener, WeatherCallback {
    public final int kind;
    public final Object owner;
    // Data handed over by a loader before run() is posted: the contact list (0, 4) or the icons (6).
    public Object result;

    public AdFallbackAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                ArrayList<ItemContact> items = (ArrayList<ItemContact>) adapter.items;
                items.clear();
                items.addAll((ArrayList<ItemContact>) result);
                adapter.filter(((ContactRowRemover) adapter.helper).panel.searchField.getText().toString().toLowerCase());
                break;
            }
            case 4: {
                ContactsSection section = (ContactsSection) owner;
                section.contacts.clear();
                section.contacts.addAll((ArrayList<ItemContact>) result);
                section.loading = false;
                if (section.query != null) {
                    section.filterContacts(section.query);
                }
                break;
            }
            case 6: {
                PickerAdapter adapter = (PickerAdapter) owner;
                ((ArrayList) adapter.items).addAll((ArrayList) result);
                adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                // The app-open load has ended (or was skipped); the ad shows once the timer is
                // ready too.
                AppOpenController controller = (AppOpenController) owner;
                controller.isResumed = true;
                controller.showAdIfReady();
                break;
            }
            case 12:
                // The app-open ad closed or could not show: the splash moves on.
                ((ActionDispatcher) owner).launchNextScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClosed() {
        run();
    }

    @Override
    public void onAdReady() {
        run();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdManager) owner).rewarded = true;
    }

    @Override
    public void onWeatherLoaded(ItemWeather weather) {
        ((ActivityWeather) owner).showWeather(weather);
    }
}
