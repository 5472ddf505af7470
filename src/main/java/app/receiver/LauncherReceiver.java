/*
 * Routes broadcasts to a MainActivity and edits its home screen to match, choosing one of three
 * handlers by the mode given at construction: mode 0 handles screen-off, setting_change and
 * add_widget actions and refreshes the wallpaper for any other action, mode 1 applies notification
 * badge counts, and any other mode handles package removal and change. Each handler does nothing
 * once the activity is destroyed or finishing. Most edits go through the activity's HomeManager:
 * the first matching item is changed in place, passed to updateSavedItem, then saveState runs,
 * while the dock view, the pager adapter or refreshHomeItem redraws it. Home app items are
 * searched on pages 1 to size-2, while the last page holds category items.
 */
package app.receiver;

import app.ui.DisplayMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemApplication;
import com.ralsarix.ilauncher.lite.item.ItemCountNotification;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;

import actions.WidgetPanel;

import app.consent.ConsentAnimator;
import app.home.HomeManager;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import app.home.WallpaperController;
import app.home.view.HomeItemView;

import pager.PagerAdapter;

import java.util.ArrayList;

public final class LauncherReceiver extends BroadcastReceiver {
   /**
    * Fixed for the receiver's life, so one instance always runs the same branch of onReceive: 0,
    * 1, or the default branch for every other value.
    */
   public final int mode;
   /**
    * Owner of all state this receiver reads and changes; held strongly for as long as the receiver
    * exists.
    */
   public final MainActivity activity;

   public LauncherReceiver(MainActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * Each branch returns with nothing to report; edits land directly on the activity, its
    * HomeManager and their views.
    */
   @Override
   public final void onReceive(Context context, Intent intent) {
      int mode = this.mode;
      MainActivity activity = this.activity;
      // Read only in the package branch, where it becomes activity.needsPagerScroll; every other
      // path leaves it false and unused.
      boolean added = false;
      switch(mode) {
      case 0: {
         String action = intent.getAction();
         // The non-short-circuit | evaluates both checks; if either is true the broadcast is
         // ignored.
         if (action != null && !(activity.isDestroyed() | activity.isFinishing())) {
            if (action.equals("android.intent.action.SCREEN_OFF")) {
               // Only the first overlay view is checked; a WidgetPanel anywhere else in the list
               // is not reset.
               if (!activity.overlayViews.isEmpty() && activity.overlayViews.get(0) instanceof WidgetPanel) {
                  ((WidgetPanel)activity.overlayViews.get(0)).resetPanel();
               }

               activity.closeOpenFolder();
               // Edit mode is left only when status is RING; other display modes stay as they are.
               if (activity.status == DisplayMode.RING) {
                  activity.leaveEditMode(true);
               }
            } else if (action.equals("com.ralsarix.ilauncher.lite.setting_change")) {
               // action_data carries an ItemHome as JSON, and the mykeyweather extra picks the
               // kind of change, defaulting to 0 when absent.
               String data = intent.getStringExtra("action_data");
               int settingType = intent.getIntExtra("mykeyweather", 0);
               // Type 5 rebuilds the pager: settings are reloaded, a new adapter is built from
               // them, and the view jumps to position 1 without animation. The page transformer is
               // then rebuilt from the new settings and stored in pageState as well as set on the
               // pager, so both hold the same object.
               if (settingType == 5) {
                  activity.settings.copyFrom(PrefsHelper.getAppSetting(activity));
                  activity.pagerAdapter = null;
                  PagerAdapter adapter = new PagerAdapter(activity.rootLayout, activity.settings, activity.pagerManager, activity.homeResultListener);
                  activity.pagerAdapter = adapter;
                  activity.homePager.setAdapter(adapter);
                  activity.homePager.setCurrentItem(1, false);
                  WallpaperController controller = activity.pageController;
                  ConsentAnimator transformer = LauncherUtils.createPageTransformer(activity.settings, controller.blur, controller.pageViews);
                  controller.pageState = transformer;
                  controller.pager.setPageTransformer(transformer);
                  controller.updateWallpaperStep();
               } else {
                  ItemHome home;
                  // A missing or empty payload leaves home null, which sends any type other than 5
                  // (including the default 0) down the full refresh path; Gson also yields null
                  // for a JSON null literal.
                  if (data != null && !data.isEmpty()) {
                     // The token's type field tells Gson to build an ItemHome from the JSON.
                     typetoken.TypeToken token = new HomeItemLoader();
                     home = (ItemHome)(new Gson()).fromJson(data, token.type);
                  } else {
                     home = null;
                  }

                  if (home == null) {
                     // Full refresh: settings reload first so every refresh below reads the new
                     // values; a page with a live view refreshes in place, otherwise the adapter
                     // re-binds that position.
                     activity.settings.copyFrom(PrefsHelper.getAppSetting(activity));

                     // A NullPointerException anywhere in the page or dock refresh is swallowed,
                     // so the remaining updates stop but the window call below still runs.
                     try {
                        HomeManager manager = activity.pagerManager;
                        for(int page = 0; page < manager.pages.size(); ++page) {
                           MainActivity owner = manager.activity;
                           BasePageView pageView = owner.pageController.getPage(page);
                           if (pageView != null) {
                              pageView.refresh();
                           } else {
                              owner.pagerAdapter.notifyItemChanged(page);
                           }
                        }

                        ViewBottom bottom = activity.bottomView;
                        bottom.setItemSetting(bottom.itemSetting);
                        // Each dock app view receives the dock's own itemSetting after the dock
                        // has been reset with it.
                        for (HomeItemView view : (ArrayList<HomeItemView>)bottom.appViews) {
                           view.setItemSetting(bottom.itemSetting);
                        }
                     } catch (NullPointerException e) {
                     }

                     m4_2.r(activity.getWindow(), activity.settings);
                  } else {
                     // Type 1 copies iconAnim and pathIcon from the decoded item onto the first
                     // app with the same component, searching the dock first and then home pages;
                     // the first match saves and returns, so duplicates further on are left
                     // unchanged.
                     if (settingType == 1) {
                        HomeManager manager = activity.pagerManager;
                        for (ItemHome dockItem : (ArrayList<ItemHome>)manager.dockApps) {
                           MainActivity owner = manager.activity;
                           // Type 1 items are matched by their own itemAppSave; type 2 items are
                           // searched through each page of arrFolder.
                           if (dockItem.type == 1 && dockItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                              dockItem.itemAppSave.iconAnim = home.itemAppSave.iconAnim;
                              dockItem.itemAppSave.pathIcon = home.itemAppSave.pathIcon;
                              owner.bottomView.updateItem(dockItem);
                              manager.updateSavedItem(dockItem);
                              manager.saveState();
                              return;
                           }

                           if (dockItem.type == 2) {
                              for(int folderPage = 0; folderPage < dockItem.arrFolder.size(); ++folderPage) {
                                 for (ItemHome folderItem : dockItem.arrFolder.get(folderPage).arrApp) {
                                    if (folderItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                       folderItem.itemAppSave.iconAnim = home.itemAppSave.iconAnim;
                                       folderItem.itemAppSave.pathIcon = home.itemAppSave.pathIcon;
                                       // Only a match on folder page 0 re-renders the folder's
                                       // icon and redraws the dock item; a match on a later folder
                                       // page is saved without a redraw.
                                       if (folderPage == 0) {
                                          dockItem.renderFolderIcon(manager.context);
                                          owner.bottomView.updateItem(dockItem);
                                       }

                                       manager.updateSavedItem(folderItem);
                                       manager.saveState();
                                       return;
                                    }
                                 }
                              }
                           }
                        }

                        // Skips the first and last pages; with 5 pages, pages 1, 2 and 3 are
                        // scanned.
                        for(int page = 1; page < manager.pages.size() - 1; ++page) {
                           for (ItemHome pageItem : ((ItemPager)manager.pages.get(page)).arrApp) {
                              if (pageItem.type == 1) {
                                 if (pageItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                    pageItem.itemAppSave.iconAnim = home.itemAppSave.iconAnim;
                                    pageItem.itemAppSave.pathIcon = home.itemAppSave.pathIcon;
                                    manager.refreshHomeItem(pageItem);
                                    manager.updateSavedItem(pageItem);
                                    manager.saveState();
                                    return;
                                 }
                              } else if (pageItem.type == 2) {
                                 for(int folderPage = 0; folderPage < pageItem.arrFolder.size(); ++folderPage) {
                                    for (ItemHome folderItem : pageItem.arrFolder.get(folderPage).arrApp) {
                                       if (folderItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                          folderItem.itemAppSave.iconAnim = home.itemAppSave.iconAnim;
                                          folderItem.itemAppSave.pathIcon = home.itemAppSave.pathIcon;
                                          if (folderPage == 0) {
                                             pageItem.renderFolderIcon(manager.context);
                                             manager.refreshHomeItem(pageItem);
                                          }

                                          manager.updateSavedItem(folderItem);
                                          manager.saveState();
                                          return;
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        // No match anywhere: nothing is changed or saved.
                        return;
                     }

                     // Type 2 copies only the label, with the same search order and first-match
                     // return as type 1. Here dock matches are saved without redrawing the dock
                     // view, and folder matches never re-render the folder icon.
                     if (settingType == 2) {
                        HomeManager manager = activity.pagerManager;
                        for (ItemHome dockItem : (ArrayList<ItemHome>)manager.dockApps) {
                           if (dockItem.type == 1 && dockItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                              dockItem.itemAppSave.label = home.itemAppSave.label;
                              manager.updateSavedItem(dockItem);
                              manager.saveState();
                              return;
                           }

                           if (dockItem.type == 2) {
                              for(int folderPage = 0; folderPage < dockItem.arrFolder.size(); ++folderPage) {
                                 for (ItemHome folderItem : dockItem.arrFolder.get(folderPage).arrApp) {
                                    if (folderItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                       folderItem.itemAppSave.label = home.itemAppSave.label;
                                       manager.updateSavedItem(folderItem);
                                       manager.saveState();
                                       return;
                                    }
                                 }
                              }
                           }
                        }

                        for(int page = 1; page < manager.pages.size() - 1; ++page) {
                           for (ItemHome pageItem : ((ItemPager)manager.pages.get(page)).arrApp) {
                              if (pageItem.type == 1) {
                                 if (pageItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                    pageItem.itemAppSave.label = home.itemAppSave.label;
                                    manager.refreshHomeItem(pageItem);
                                    manager.updateSavedItem(pageItem);
                                    manager.saveState();
                                    return;
                                 }
                              } else if (pageItem.type == 2) {
                                 // Every folder page is searched, and any match is saved the same
                                 // way whichever page it sits on.
                                 for(int folderPage = 0; folderPage < pageItem.arrFolder.size(); ++folderPage) {
                                    for (ItemHome folderItem : pageItem.arrFolder.get(folderPage).arrApp) {
                                       if (folderItem.itemAppSave.isSameComponent(home.itemAppSave)) {
                                          folderItem.itemAppSave.label = home.itemAppSave.label;
                                          manager.updateSavedItem(folderItem);
                                          manager.saveState();
                                          return;
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        return;
                     }

                     // Type 3 moves an app between category items on the last page: it is taken
                     // out of the first category item holding the same component, given the new
                     // category, then added back.
                     if (settingType == 3) {
                        HomeManager manager = activity.pagerManager;
                        ArrayList pages = manager.pages;
                        ItemPager categoryPage = (ItemPager)pages.get(pages.size() - 1);
                        ItemAppSave movedApp = null;
                        for (ItemHome categoryItem : categoryPage.arrApp) {
                           for (ItemAppSave categoryApp : categoryItem.arrCategory) {
                              if (home.itemAppSave.isSameComponent(categoryApp)) {
                                 // The break right after remove stops the for-each before it
                                 // advances over the changed list.
                                 categoryItem.arrCategory.remove(categoryApp);
                                 movedApp = categoryApp;
                                 break;
                              }
                           }

                           if (movedApp != null) {
                              break;
                           }
                        }

                        // If no category item held the app, nothing changes and nothing is saved.
                        if (movedApp == null) {
                           return;
                        }

                        movedApp.category = home.itemAppSave.category;
                        // The app joins the first category item with an equal category value. If
                        // none has it, a new category item holds it, as ItemPager.mergeApp does.
                        boolean joined = false;
                        for (ItemHome categoryItem : categoryPage.arrApp) {
                           if (categoryItem.itemAppSave.category == movedApp.category) {
                              categoryItem.arrCategory.add(movedApp);
                              joined = true;
                              break;
                           }
                        }
                        if (!joined) {
                           categoryPage.arrApp.add(new ItemHome(movedApp));
                        }

                        // Only the category page is re-bound; home pages are untouched.
                        manager.activity.pagerAdapter.notifyItemChanged(pages.size() - 1);
                        manager.saveState();
                        return;
                     }

                     // Type 4 toggles hiding: when the decoded app is marked isDefault it is
                     // restored from hiddenApps to the last app page, otherwise it is hidden by
                     // package name.
                     if (settingType == 4) {
                        HomeManager manager = activity.pagerManager;
                        ItemAppSave appSave = home.itemAppSave;
                        if (appSave.isDefault) {
                           ArrayList hidden = manager.hiddenApps;
                           for (ItemAppSave hiddenApp : (ArrayList<ItemAppSave>)hidden) {
                              if (!hiddenApp.isSameComponent(home.itemAppSave)) {
                                 continue;
                              }

                              hidden.remove(hiddenApp);
                              ItemHome restored = new ItemHome(1, hiddenApp);
                              ArrayList pages = manager.pages;
                              // The last app page sits at index size-2, just before the category
                              // page.
                              boolean newPage = ((ItemPager)pages.get(pages.size() - 2)).isFull(1);
                              MainActivity owner = manager.activity;
                              if (newPage) {
                                 ((ItemPager)com.ironsource.adapters.ironsource.a_2.f(pages, 1)).pageNum++;
                                 // A new page numbered size-1 goes in front of the category page.
                                 // With 4 pages, it becomes ItemPager(3) at index 3, size becomes
                                 // 5, the adapter is told of an insert at 3, and createDots gets 4
                                 // and 5.
                                 ItemPager page = new ItemPager(pages.size() - 1);
                                 // The restored app takes the top-left cell of the empty page.
                                 restored.locX = 0;
                                 restored.locY = 0;
                                 page.addApp(0, restored);
                                 pages.add(pages.size() - 1, page);
                                 owner.pagerAdapter.notifyItemInserted(pages.size() - 2);
                                 owner.dotPager.createDots(pages.size() - 1, pages.size());
                              } else {
                                 ItemPager page = (ItemPager)pages.get(pages.size() - 2);
                                 // On a page with room, the item is added and then given to
                                 // findSlot, and that page is re-bound.
                                 page.addApp(0, restored);
                                 page.findSlot(restored);
                                 owner.pagerAdapter.notifyItemChanged(pages.size() - 2);
                              }
                              // Only the first matching hidden app is restored; the break also
                              // ends the for-each right after its list changed.
                              break;
                           }

                           // State is saved even when no hidden app matched.
                           manager.saveState();
                           return;
                        }

                        // Hiding is passed only the package name, so the decoded label and icon
                        // are not used here.
                        manager.hideApplication(appSave.pkg);
                     }
                  }
               }
            } else if (action.equals("com.ralsarix.ilauncher.lite.add_widget")) {
               // Same payload format as setting_change; a missing, empty or null-decoding payload
               // adds nothing.
               String data = intent.getStringExtra("action_data");
               if (data != null && !data.isEmpty()) {
                  typetoken.TypeToken token = new HomeItemSaver();
                  ItemHome home = (ItemHome)(new Gson()).fromJson(data, token.type);
                  if (home != null) {
                     activity.placeHomeItem(home);
                  }
               }
            } else {
               // Any other action delivered to mode 0 only refreshes the wallpaper.
               activity.pageController.updateWallpaper();
            }
         }
         return;
      }
      case 1:
         // Unlike the other branches, this one null-checks the intent and acts on a single action
         // only.
         if (intent != null && intent.getAction() != null && !activity.isDestroyed() && !activity.isFinishing() && intent.getAction().equals("com.ralsarix.ilauncher.lite.change_notification")) {
            // action_data 1 means a full list of counts and 3 means one count; any other value,
            // including the missing default -1, does nothing.
            int notificationAction = intent.getIntExtra("action_data", -1);
            String data = intent.getStringExtra("data_app");
            if (data != null && !data.isEmpty()) {
               if (notificationAction != 1) {
                  if (notificationAction == 3) {
                     typetoken.TypeToken token = new NotificationToken();
                     ItemCountNotification notification = (ItemCountNotification)(new Gson()).fromJson(data, token.type);
                     if (notification != null) {
                        activity.pagerManager.updateNotificationCount(notification);
                     }
                  }
               } else {
                  typetoken.TypeToken token = new NotificationListToken();
                  ArrayList list = (ArrayList)(new Gson()).fromJson(data, token.type);
                  // A null or empty list clears every nonzero badge on dock items and home page
                  // items, redrawing each one that changed; no state is saved here.
                  if (list == null || list.isEmpty()) {
                     // no counts left: clear every badge
                     HomeManager manager = activity.pagerManager;
                     for (ItemHome dockItem : (ArrayList<ItemHome>)manager.dockApps) {
                        if (dockItem.getNotificationCount() != 0) {
                           dockItem.clearNotifications();
                           manager.activity.bottomView.updateItem(dockItem);
                        }
                     }

                     for(int page = 1; page < manager.pages.size() - 1; ++page) {
                        for (ItemHome pageItem : ((ItemPager)manager.pages.get(page)).arrApp) {
                           if (pageItem.getNotificationCount() != 0) {
                              pageItem.clearNotifications();
                              manager.refreshHomeItem(pageItem);
                           }
                        }
                     }

                     return;
                  }

                  HomeManager manager = activity.pagerManager;
                  // Each entry is applied in list order through the same method the single-count
                  // path uses.
                  for (ItemCountNotification notification : (ArrayList<ItemCountNotification>)list) {
                     manager.updateNotificationCount(notification);
                  }
               }
            }
         }
         return;
      default: {
         String action = intent.getAction();
         // Package broadcasts need a data URI; without one the broadcast is ignored.
         if (action != null && !(activity.isDestroyed() | activity.isFinishing()) && intent.getData() != null) {
            // For a URI like package:com.example.app this yields com.example.app.
            String packageName = intent.getData().getSchemeSpecificPart();
            // REPLACING is true when the removal is part of an update, in which case removal is
            // skipped.
            boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
            // The update-or-insert path below runs only for PACKAGE_CHANGED; actions other than
            // PACKAGE_CHANGED and PACKAGE_REMOVED do nothing.
            if (!"android.intent.action.PACKAGE_CHANGED".equals(action)) {
               if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                  if (!replacing) {
                     HomeManager manager = activity.pagerManager;
                     // Only the first recent entry with this package is removed; the break ends
                     // the for-each right after its list changed.
                     ArrayList recent = manager.recentApps;
                     for (ItemAppSave recentApp : (ArrayList<ItemAppSave>)recent) {
                        if (recentApp.pkg.equals(packageName)) {
                           recent.remove(recentApp);
                           break;
                        }
                     }

                     ArrayList pages = manager.pages;
                     // The label lets the break leave both loops once the first category entry for
                     // the package is removed and its pathIcon passed to runAsync.
                     categories:
                     for (ItemHome categoryItem : ((ItemPager)com.ironsource.adapters.ironsource.a_2.f(pages, 1)).arrApp) {
                        for (ItemAppSave categoryApp : categoryItem.arrCategory) {
                           if (categoryApp.pkg.equals(packageName)) {
                              categoryItem.arrCategory.remove(categoryApp);
                              LauncherUtils.runAsync(categoryApp.pathIcon);
                              break categories;
                           }
                        }
                     }

                     // The category page is re-bound even when no category entry matched.
                     manager.activity.pagerAdapter.notifyItemChanged(pages.size() - 1);
                     ArrayList hidden = manager.hiddenApps;
                     // A hidden app is not on the home screen, so removing it from hiddenApps and
                     // saving is enough; removeAppFromHome is skipped.
                     for (ItemAppSave hiddenApp : (ArrayList<ItemAppSave>)hidden) {
                        if (hiddenApp.pkg.equals(packageName)) {
                           hidden.remove(hiddenApp);
                           manager.saveState();
                           return;
                        }
                     }

                     manager.removeAppFromHome(packageName, true);
                     return;
                  }
               } else {
                  HomeManager manager = activity.pagerManager;
                  // With no application found, the whole update block is skipped and
                  // needsPagerScroll becomes false.
                  ItemApplication application = manager.findApplication(packageName);
                  // Each break update leaves after the first match, so the insert at the end runs
                  // only when the app was found nowhere.
                  update: {
                     if (application != null) {
                        MainActivity owner = manager.activity;
                        // Hidden apps are checked first; only an isDefault entry takes the new
                        // label and icon, and a non-default one is saved unchanged.
                        for (ItemAppSave hiddenApp : (ArrayList<ItemAppSave>)manager.hiddenApps) {
                           if (hiddenApp.matchesApplication(application)) {
                              if (hiddenApp.isDefault) {
                                 hiddenApp.label = application.getLabel();
                                 hiddenApp.updateIcon(owner, application);
                              }

                              manager.saveState();
                              break update;
                           }
                        }

                        for (ItemHome dockItem : (ArrayList<ItemHome>)manager.dockApps) {
                           // An isDefault dock app takes the new label and icon and is redrawn; a
                           // non-default one is saved as it is.
                           if (dockItem.type == 1 && dockItem.itemAppSave.matchesApplication(application)) {
                              ItemAppSave appSave = dockItem.itemAppSave;
                              if (appSave.isDefault) {
                                 appSave.label = application.getLabel();
                                 dockItem.itemAppSave.updateIcon(owner, application);
                                 owner.bottomView.updateItem(dockItem);
                              }

                              manager.updateSavedItem(dockItem);
                              manager.saveState();
                              break update;
                           }

                           if (dockItem.type == 2) {
                              for(int folderPage = 0; folderPage < dockItem.arrFolder.size(); ++folderPage) {
                                 for (ItemHome folderItem : dockItem.arrFolder.get(folderPage).arrApp) {
                                    if (folderItem.itemAppSave.matchesApplication(application)) {
                                       // Unlike the other matches, a dock folder match takes the
                                       // new label and icon without checking isDefault.
                                       folderItem.itemAppSave.label = application.getLabel();
                                       folderItem.itemAppSave.updateIcon(owner, application);
                                       if (folderPage == 0) {
                                          dockItem.renderFolderIcon(owner);
                                          owner.bottomView.updateItem(dockItem);
                                       }

                                       manager.updateSavedItem(folderItem);
                                       manager.saveState();
                                       break update;
                                    }
                                 }
                              }
                           }
                        }

                        // Home pages 1 to size-2 are scanned after the dock, with the same
                        // first-match rule.
                        for(int page = 1; page < manager.pages.size() - 1; ++page) {
                           for (ItemHome pageItem : ((ItemPager)manager.pages.get(page)).arrApp) {
                              if (pageItem.type == 1 && pageItem.itemAppSave.matchesApplication(application)) {
                                 ItemAppSave appSave = pageItem.itemAppSave;
                                 if (appSave.isDefault) {
                                    appSave.label = application.getLabel();
                                    pageItem.itemAppSave.updateIcon(owner, application);
                                 }

                                 manager.refreshHomeItem(pageItem);
                                 manager.updateSavedItem(pageItem);
                                 manager.saveState();
                                 break update;
                              }

                              if (pageItem.type == 2) {
                                 // Folder pages are walked as objects, so page 0 is recognised by
                                 // identity with arrFolder.get(0).
                                 for (ItemPager folderPager : pageItem.arrFolder) {
                                    for(int index = 0; index < folderPager.arrApp.size(); ++index) {
                                       if (folderPager.arrApp.get(index).itemAppSave.matchesApplication(application)) {
                                          if (folderPager.arrApp.get(index).itemAppSave.isDefault) {
                                             folderPager.arrApp.get(index).itemAppSave.label = application.getLabel();
                                             folderPager.arrApp.get(index).itemAppSave.updateIcon(owner, application);
                                          }

                                          // index is the position within one folder page. Any
                                          // item on the first folder page re-renders the folder icon.
                                          if (folderPager == pageItem.arrFolder.get(0)) {
                                             pageItem.renderFolderIcon(owner);
                                             manager.refreshHomeItem(pageItem);
                                          }

                                          manager.updateSavedItem(folderPager.arrApp.get(index));
                                          manager.saveState();
                                          break update;
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        // not on the home screen yet: add it as a new item
                        manager.insertHomeItem(new ItemHome(owner, application));
                        // Saved right after the new item is inserted.
                        manager.saveState();
                        added = true;
                     }
                  }

                  // Set on every PACKAGE_CHANGED that gets this far: true only when a new item was
                  // inserted, false when an item matched or no application was found.
                  activity.needsPagerScroll = added;
               }
            }
         }
         return;
      }
      }
   }
}
