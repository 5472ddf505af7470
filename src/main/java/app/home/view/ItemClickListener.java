/*
 * Handles clicks on a HomeItemView chosen by btnType: 0 opens or activates the item, and any other
 * value removes it. Both branches reach MainActivity by casting item.homeResult to HomeActions,
 * and branch on ItemHome.type: 1 for apps, 2 for folders, and 3 or 4 for widgets. Opening a widget
 * depends on whether the home screen is in RING mode. Outside RING mode, the widget's own type
 * selects a system intent, the weather screen, or a call to the contact that dispatchTouchEvent
 * captured on the press.
 */
package app.home.view;

import app.icon.draw.AppIconView;
import app.home.HomeResult;
import app.receiver.HomeActions;
import app.ui.DisplayMode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

public final class ItemClickListener implements View.OnClickListener {
    public final int btnType;
    public final HomeItemView item;

    public ItemClickListener(HomeItemView item, int btnType) {
        this.btnType = btnType;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int i = this.btnType;
        HomeItemView item = this.item;
        switch (i) {
            case 0:
                HomeResult homeResult = item.homeResult;
                // The open branch does nothing until homeResult is set, whereas the removal branch
                // expects homeResult and itemHome to be present.
                if (homeResult != null) {
                    HomeActions actions = (HomeActions) homeResult;
                    ItemHome itemHome = (Object) item instanceof AppIconView
                            ? ((AppIconView) (Object) item).getItemHome()
                            : item.getItemHome();
                    if (itemHome != null) {
                        int type = itemHome.type;
                        MainActivity mainActivity = actions.activity;
                        // Apps (type 1) launch only when not in edit mode, that is, when
                        // status is DEFAULT.
                        if (type == 1) {
                            if (mainActivity.status == DisplayMode.DEFAULT) {
                                actions.openApp(item, itemHome.itemAppSave);
                            }
                        } else if (type == 2) {
                            // Folders open in any mode.
                            MainActivity.openFolder(mainActivity, item, itemHome);
                        } else if (type == 4) {
                            // RING mode holds either for the activity or for page 0 when that page
                            // is a ViewPagerWidget showing RING. In that mode, widget clicks open
                            // the widget menu instead of acting.
                            boolean ringMode = false;
                            if (mainActivity.status == DisplayMode.RING) {
                                ringMode = true;
                            }
                            if (mainActivity.homePager.getCurrentItem() == 0) {
                                BasePageView page = mainActivity.pageController.getPage(0);
                                if ((page instanceof ViewPagerWidget) && ((ViewPagerWidget) page).getStatusView() == DisplayMode.RING) {
                                    ringMode = true;
                                }
                            }
                            if (ringMode) {
                                MainActivity.openWidgetMenu(mainActivity, item, itemHome);
                                return;
                            }
                            ItemMyWidget itemMyWidget = itemHome.itemMyWidget;
                            Intent intent;
                            int type2 = itemMyWidget.type;
                            // Widget types 1, 3 and 9 open the system alarm list. When no activity
                            // handles the intent, the exception is swallowed and nothing opens.
                            if (type2 == 1 || type2 == 3 || type2 == 9) {
                                try {
                                    intent = new Intent("android.intent.action.SHOW_ALARMS");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mainActivity.startActivity(intent);
                                } catch (ActivityNotFoundException ignored) {
                                }
                            } else if (type2 != 5) {
                                if (type2 == 7) {
                                    // The battery saver settings action needs API 22 or later, so
                                    // on older devices the click does nothing.
                                    if (Build.VERSION.SDK_INT >= 22) {
                                        try {
                                            intent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mainActivity.startActivity(intent);
                                        } catch (ActivityNotFoundException ignored) {
                                        }
                                    }
                                } else if (type2 == 8) {
                                    intent = new Intent(mainActivity, ActivityWeather.class);
                                    // CLEAR_TOP removes any activities above an existing weather
                                    // screen in its task rather than stacking another one on top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mainActivity.startActivity(intent);
                                } else {
                                    // Types other than those handled return without action. Type
                                    // 10 calls the contact captured on ACTION_DOWN, and a null
                                    // number means the press missed every contact.
                                    if (type2 != 10) {
                                        return;
                                    }
                                    String phoneNumberClick = item.getPhoneNumberClick();
                                    if (phoneNumberClick != null) {
                                        m4_2.a(mainActivity, phoneNumberClick);
                                        return;
                                    }
                                    return;
                                }
                            } else {
                                try {
                                    // Widget type 5 opens the calendar through the MAIN action
                                    // with the APP_CALENDAR category, and the click does nothing
                                    // when no calendar app exists.
                                    intent = new Intent("android.intent.action.MAIN");
                                    intent.addCategory("android.intent.category.APP_CALENDAR");
                                    mainActivity.startActivity(intent);
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Delete button click. Apps pass their package to m4_2.y, folders ask for
                // confirmation before removal, and widget types 3 and 4 are removed from the pager
                // directly.
                HomeActions actions = (HomeActions) item.homeResult;

                ItemHome itemHome = item.getItemHome();
                int type = itemHome.type;
                MainActivity homeActivity = actions.activity;

                if (type == 1) {
                    m4_2.y(homeActivity, itemHome.itemAppSave.pkg);
                    return;
                }
                if (type == 2) {
                    MainActivity.confirmRemoveFolder(actions.activity, itemHome);
                } else if (type == 3 || type == 4) {
                    homeActivity.pagerManager.removeHomeItem(itemHome);
                }
        }
    }
}
