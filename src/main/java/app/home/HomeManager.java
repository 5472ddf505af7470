/*
 * Keeps the launcher's home layout in memory and saves it as JSON in shared preferences. The
 * layout is a list of pages, a dock list, and lists of recent and hidden apps. The constructor
 * restores the pages, the dock and the recent list. loadApplications then runs fillAppList on a
 * worker thread, which loads the hidden list, lists the launchable activities, and either builds a
 * first layout or slots newly installed apps into the restored one, then signals a main-thread
 * handler. Later edits (insert, remove, hide, add or prune pages) change these lists, notify the
 * activity's pager adapter, dock view or bound page views, and mostly end in saveState. Most
 * methods assume the last page is the pager that holds every app, and that activity is set, which
 * happens only when the context is a MainActivity.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import typetoken.TypeToken;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.bottom.ViewBottom;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemApplication;
import com.ralsarix.ilauncher.lite.item.ItemCountNotification;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemPager;

import app.dialog.ConfirmDialog;
import app.listener.RemoveWidgetListener;
import app.ui.DisplayMode;
import app.home.view.HomeItemView;
import app.icon.draw.AppIconView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No method here synchronizes. fillAppList writes the shared lists from a worker thread and
 * reports completion only through the handler message, while every other method runs against the
 * same lists from the UI side.
 */
public final class HomeManager {
    /**
     * Home pages sit between index 0 and the last entry. The last entry is the pager holding every
     * app, which the methods here reach as pages.size() - 1. Page 0 is skipped by the badge and
     * notification passes and is never removed by removeEmptyPages.
     */
    public final ArrayList<ItemPager> pages;
    /**
     * Filled from "arr_app_hide" by fillAppList, not by the constructor, and grown by
     * hideApplication. The refresh pass of fillAppList skips any installed app that
     * matchesApplication one of these entries, so a hidden app is not re-added.
     */
    public final ArrayList<ItemAppSave> hiddenApps;
    /**
     * Restored from "arr_app_recent". On first open, each app placed in the dock is also appended
     * here.
     */
    public final ArrayList<ItemAppSave> recentApps;
    /**
     * Stays null when nothing was stored under "arr_app_bot", and loadApplications reads that null
     * as a first open before replacing it with an empty list. updateNotificationCount,
     * collectAllItems and fillAppList iterate it without a null check, so they need
     * loadApplications to have run.
     */
    @Nullable
    public ArrayList<ItemHome> dockApps;
    public final Context context;
    /**
     * Set only when the context is a MainActivity. saveState returns early without it, while the
     * UI methods dereference it directly.
     */
    public MainActivity activity;

    /**
     * Each stored key is parsed only when its text is non-empty. A missing key therefore leaves
     * its list empty, or leaves dockApps null, instead of reaching Gson.
     */
    public HomeManager(@NonNull Context context) {
        pages = new ArrayList<>();
        hiddenApps = new ArrayList<>();
        recentApps = new ArrayList<>();

        this.context = context;
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }

        String data = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("arr_home", "");
        if (!data.isEmpty()) {
            // The token gives Gson the generic list type, so the elements are built as ItemPager
            // objects.
            TypeToken<ArrayList<ItemPager>> typeToken = new PagerListTypeToken();
            ArrayList<ItemPager> temp = new Gson().fromJson(data, typeToken.type);
            if (temp != null) pages.addAll(temp);
        }
        // Guarantees at least one page, numbered 0, so pages.get(0) and the size-based index math
        // always have something to work on.
        if (pages.isEmpty()) {
            pages.add(new ItemPager(0));
        }

        data = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("arr_app_bot", "");
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemHome>> typeToken = new HomeListTypeToken();
            // Gson returns null when the stored text is the JSON literal null. dockApps then stays
            // null and the next load is treated as a first open.
            dockApps = new Gson().fromJson(data, typeToken.type);
        }

        data = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("arr_app_recent", "");
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemAppSave>> typeToken = new AppSaveListCopyTypeToken();
            ArrayList<ItemAppSave> temp = new Gson().fromJson(data, typeToken.type);
            if (temp != null) recentApps.addAll(temp);
        }
    }

    /**
     * Called by loadApplications on a background thread. It fills arrApp with every launchable
     * activity, then builds a fresh layout when isFirstOpen is true, or merges new installs into
     * the restored one otherwise. It mutates the manager's lists directly and ends on both paths
     * by sending message 1 to handler. The manager's dockApps must be non-null before this runs.
     */
    public static void fillAppList(@NonNull HomeManager manager, @NonNull ArrayList<ItemApplication> arrApp, boolean isFirstOpen, @NonNull Handler handler) {
        ArrayList<ItemAppSave> temp = manager.hiddenApps;
        Context context = manager.context;
        // Entries are appended to manager.hiddenApps, so the refresh pass below can compare
        // installed apps against them.
        String data = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("arr_app_hide", "");
        if (!data.isEmpty()) {
            TypeToken<ArrayList<ItemAppSave>> typeToken = new AppSaveListTypeToken();
            ArrayList<ItemAppSave> arrayList = new Gson().fromJson(data, typeToken.type);
            if (arrayList != null) temp.addAll(arrayList);
        }

        PackageManager packageManager;
        // From Android O the LauncherApps service lists launcher activities for every user
        // profile, so apps in other profiles such as a work profile are included. Older versions
        // query MAIN/LAUNCHER activities through the package manager for the current user only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            List<UserHandle> list = launcher.getProfiles();
            for (UserHandle user : list) {
                for (LauncherActivityInfo activity : launcher.getActivityList(null, user)) {
                    String pkg = activity.getComponentName().getPackageName();
                    String cls = activity.getName();
                    // FLAG_SYSTEM decides whether getAppIcon may fall back to its substring rules
                    // for this package.
                    boolean isSystemApp = ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    String label = activity.getLabel().toString();
                    int category = getAppCategory(activity.getApplicationInfo(), pkg);
                    int id = getAppIcon(pkg, isSystemApp);
                    ItemApplication app = new ItemApplication(label, pkg, cls, category, id, activity.getIcon(0), isSystemApp);
                    // The launcher's own entry goes to index 0, so the first-open pass below meets
                    // it before any other app.
                    if (pkg.equals(context.getPackageName())) {
                        arrApp.add(0, app);
                    } else {
                        arrApp.add(app);
                    }
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager = context.getPackageManager();
            List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo activity : info) {
                String pkg = activity.activityInfo.packageName;
                String cls = activity.activityInfo.name;
                boolean isSystemApp = ((activity.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                String label = activity.loadLabel(context.getPackageManager()).toString();
                int category = getAppCategory(activity.activityInfo.applicationInfo, pkg);
                int id = getAppIcon(pkg, isSystemApp);
                ItemApplication app = new ItemApplication(label, pkg, cls, category, id, activity.loadIcon(context.getPackageManager()), isSystemApp);
                if (pkg.equals(context.getPackageName())) {
                    arrApp.add(0, app);
                } else {
                    arrApp.add(app);
                }
            }
        }

        ArrayList<ItemPager> pages = manager.pages;
        if (isFirstOpen) {
            String defaultCall = null;
            String defaultSMS = null;
            String defaultPhoto = null;
            String defaultBrowser = null;
            String defaultCamera = null;
            // Candidate dock packages, gathered in the order SMS, dialer, photo picker, browser,
            // camera. Each lookup sits in its own try block, so a missing service or activity only
            // leaves that entry out.
            List<String> list = new ArrayList<>();
            try {
                defaultSMS = Telephony.Sms.getDefaultSmsPackage(context);
            } catch (Exception e) {
            }
            if (defaultSMS != null && !defaultSMS.isEmpty()) {
                list.add(defaultSMS);
            }
            try {
                TelecomManager tm;
                // From M the telecom service names the default dialer. Before M, or when the
                // service is absent, the first activity answering ACTION_DIAL is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)) != null) {
                    defaultCall = tm.getDefaultDialerPackage();
                } else {
                    List<String> packageList = new ArrayList<>();
                    Intent callIntent = new Intent();
                    callIntent.setAction(Intent.ACTION_DIAL);
                    packageManager = context.getPackageManager();
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(callIntent, 0);
                    if (resolveInfos == null || resolveInfos.size() == 0) {
                        defaultCall = null;
                    } else {
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            packageList.add(resolveInfo.activityInfo.applicationInfo.packageName);
                        }
                        defaultCall = packageList.get(0);
                    }
                }
            } catch (Exception e) {
                defaultCall = null;
            }
            if (defaultCall != null && !defaultCall.isEmpty()) {
                list.add(defaultCall);
            }
            try {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(photoPickerIntent, PackageManager.GET_RESOLVED_FILTER);
                // Only the first resolver is taken; the loop just reads it without indexing an
                // empty list.
                if (infos != null) for (ResolveInfo info : infos) {
                    defaultPhoto = info.activityInfo.packageName;
                    break;
                }
            } catch (Exception e) {
                defaultPhoto = null;
            }
            if (defaultPhoto != null && !defaultPhoto.isEmpty()) {
                list.add(defaultPhoto);
            }
            try {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                // resolveActivity returns null when no browser matches. The exception that follows
                // is swallowed and the browser is left out.
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browse, PackageManager.MATCH_DEFAULT_ONLY);
                defaultBrowser = resolveInfo.activityInfo.packageName;
            } catch (Exception e) {
            }
            if (defaultBrowser != null && !defaultBrowser.isEmpty()) {
                list.add(defaultBrowser);
            }
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(cameraIntent, 0);
                if (activities != null && activities.size() > 0) for (ResolveInfo info : activities) {
                    defaultCamera = info.activityInfo.packageName;
                    break;
                }
            } catch (Exception e) {
                defaultCamera = null;
            }
            if (defaultCamera != null && !defaultCamera.isEmpty()) {
                list.add(defaultCamera);
            }
            // -1 marks items of the all-apps pager and of the folder as unplaced. The location
            // pass at the end rewrites every position anyway.
            int myPosition = -1;
            // Gathers the apps chosen below into one folder item, in folder pages of up to 9. It
            // reaches the home only if it ends up with at least one app.
            ItemHome folder = new ItemHome("Google");
            ItemPager pager = new ItemPager(myPosition); // create a pager save all app
            ItemHome emptyApp = new ItemHome(context); // default item placed in the second slot of the first app page
            // Counts entries put on home pages, including the empty item. A count of 1 triggers
            // the empty item and a count of 7 triggers a new page.
            int count = 0;
            for (ItemApplication app : arrApp) {
                boolean flag = false;
                // The dock takes at most 4 default apps, in arrApp order rather than list order.
                // With all five defaults installed, the fifth one reached fails the size check and
                // is placed like any other app. Dock apps also go into recentApps and into the
                // all-apps pager.
                if (manager.dockApps.size() < 4) for (String name : list) {
                    if (name.equals(app.getPkg())) {
                        flag = true;
                        ItemHome item = new ItemHome(context, app);
                        manager.dockApps.add(item);
                        manager.recentApps.add(item.itemAppSave);
                        pager.mergeApp(item);
                        break;
                    }
                }
                if (flag) continue;
                // Apps whose package contains the fixed prefix tested here go into the folder
                // instead of a home page, except for video and audio apps.
                if (app.getPkg().contains("com.google.android") && app.getCategory() != ApplicationInfo.CATEGORY_VIDEO && app.getCategory() != ApplicationInfo.CATEGORY_AUDIO) {
                    ItemHome item = new ItemHome();
                    // type 1: single app
                    item.type = 1;
                    item.spanX = item.spanY = 1;
                    item.locX = item.locY = myPosition;
                    item.itemAppSave = new ItemAppSave(context, app);

                    boolean isCreate = true;
                    // Existing folder pages under 9 apps take the item. A new folder page is
                    // created only when none of them had room.
                    for (ItemPager p : folder.arrFolder) {
                        if (p.arrApp.size() < 9) {
                            p.arrApp.add(item);
                            isCreate = false;
                        }
                    }
                    if (isCreate) {
                        ItemPager p = new ItemPager(folder.arrFolder.size());
                        p.arrApp.add(item);
                        folder.arrFolder.add(p);
                    }
                    pager.mergeApp(item);
                } else {
                    // A new home page starts when only page 0 exists, when the last page reports
                    // full, or when count is exactly 7. Trace, assuming isFull never fires
                    // earlier: A (count 0 to 1), then the empty item plus B (1 to 3), then C, D,
                    // E, F (up to 7). That gives page 1 seven entries, and the next app opens page
                    // 2.
                    if (pages.size() < 2 || pages.get(pages.size() - 1).isFull(1) || count == 7) {
                        pages.add(new ItemPager(pages.size()));
                    }
                    // The empty item is inserted at position 1 and counted before the second app,
                    // so that app lands after it.
                    if (count == 1) {
                        count++;
                        pages.get(pages.size() - 1).addApp(1, emptyApp);
                    }
                    ItemPager lastPage = pages.get(pages.size() - 1);
                    ItemHome item = new ItemHome(context, app);
                    lastPage.arrApp.add(item);
                    // Keeps the last page in row-major order, by locY and then locX, after each
                    // append.
                    Collections.sort(lastPage.arrApp, (o1, o2) -> o1.locY != o2.locY
                            ? Integer.compare(o1.locY, o2.locY) : Integer.compare(o1.locX, o2.locX));
                    pager.mergeApp(item);
                    count++;
                }
            }
            // The folder goes onto the first home page through addApp with position 3, and only
            // when it holds at least one app.
            if (!folder.arrFolder.isEmpty()) {
                folder.renderFolderIcon(context);
                pages.get(1).addApp(3, folder);
            }
            // Collections.sort is stable, so apps with equal category keep their arrApp order
            // inside each category group.
            Collections.sort(pager.arrApp, (o1, o2) -> Integer.compare(o1.itemAppSave.category, o2.itemAppSave.category));
            // Appended last, so it becomes the final page that every other method reaches as
            // pages.size() - 1.
            pages.add(pager);
            // Locations are rewritten from list order on every page, 4 per row. For example, index
            // 6 gets locX 2, locY 1. This makes the category sort of the all-apps pager its grid
            // order.
            for (ItemPager p : pages) {
                for (int i = 0; i < p.arrApp.size(); i++) {
                    p.arrApp.get(i).locX = i % 4;
                    p.arrApp.get(i).locY = i / 4;
                }
            }
            // Saved right away. dockApps is now non-null, so the next launch restores it and takes
            // the refresh branch.
            manager.saveState();
        } else {
            // Refresh path. An installed app counts as new unless its raw key is already on any
            // page or inside a folder, is in the dock, or matches a hidden entry. The inner breaks
            // leave only their own loop, so scanning may go on, but flag stays false once cleared.
            for (ItemApplication newApp : arrApp) {
                boolean flag = true;
                for (ItemPager p : pages) {
                    for (ItemHome app : p.arrApp) {
                        if (app.itemAppSave.getRawKey().equals(newApp.getRawKey())) {
                            flag = false;
                            break;
                        }
                        if (app.arrFolder != null && !app.arrFolder.isEmpty()) {
                            for (ItemPager e : app.arrFolder) {
                                for (ItemHome i : e.arrApp) {
                                    if (i.itemAppSave.getRawKey().equals(newApp.getRawKey())) {
                                        flag = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!flag) break;
                }
                for (ItemHome app : manager.dockApps) {
                    if (app.itemAppSave.getRawKey().equals(newApp.getRawKey())) {
                        flag = false;
                        break;
                    }
                    if (app.arrFolder != null && !app.arrFolder.isEmpty()) {
                        for (ItemPager p : app.arrFolder) {
                            for (ItemHome i : p.arrApp) {
                                if (i.itemAppSave.getRawKey().equals(newApp.getRawKey())) {
                                    flag = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                for (ItemAppSave s : temp) {
                    if (s.matchesApplication(newApp)) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    // A new app goes onto the last home page, just before the all-apps pager. A
                    // page is inserted there when there are fewer than 3 pages or that page is
                    // full. Example: with [page 0, pager], size is 2, so a page is inserted at
                    // index 1 and the app goes there.
                    if (pages.size() < 3 || pages.get(pages.size() - 2).isFull(1)) {
                        pages.add(pages.size() - 1, new ItemPager(pages.size()));
                    }
                    ItemHome home = new ItemHome(context, newApp);
                    pages.get(pages.size() - 2).addApp(0, home);
                    pages.get(pages.size() - 2).findSlot(home);
                    // The app is also merged into the all-apps pager, so both views list it.
                    pages.get(pages.size() - 1).mergeApp(home);
                }
            }
            // Page numbers are reset to list indices after any insertions, and findSlot runs for
            // every item on every page.
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).pageNum = i;
                for (ItemHome item : pages.get(i).arrApp) {
                    pages.get(i).findSlot(item);
                }
            }
            // Badges are cleared on the dock and on home pages 1 to size-2; page 0 and the
            // all-apps pager are skipped.
            for (ItemHome item : manager.dockApps) {
                item.clearNotifications();
            }
            for (int i = 1; i < pages.size() - 1; i++) {
                for (ItemHome item : pages.get(i).arrApp) {
                    item.clearNotifications();
                }
            }
        }
        // The handler runs on the main looper, so its callback is where the UI can pick up the
        // lists filled here.
        handler.sendEmptyMessage(1);
    }

    /**
     * From O the manifest category is returned as reported, which is CATEGORY_UNDEFINED (-1) when
     * the app declares none. Earlier versions have no such field, so a fixed package table
     * supplies the category, and every unlisted package gets -1.
     */
    public static int getAppCategory(@NonNull ApplicationInfo info, @NonNull String pkg) {
        int category;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            category = info.category;
        } else {
            category = -1;
            switch (pkg) {
                case "com.google.android.deskclock":
                case "com.google.android.keep":
                case "vn.spaceshare.coworkingspace":
                case "com.google.android.apps.nbu.files":
                case "com.google.android.calendar":
                case "com.google.android.apps.docs":
                case "com.google.android.googlequicksearchbox":
                case "com.google.android.calculator":
                case "com.google.android.apps.playconsole":
                case "com.google.android.apps.docs.editors.docs":
                case "com.google.android.apps.safetyhub":
                case "com.google.android.dialer":
                    category = ApplicationInfo.CATEGORY_PRODUCTIVITY;
                    break;
                case "com.google.android.apps.youtube.music":
                case "com.aicore.spectrolizer":
                    category = ApplicationInfo.CATEGORY_AUDIO;
                    break;
                case "com.google.android.GoogleCamera":
                case "com.google.android.apps.photos":
                    category = ApplicationInfo.CATEGORY_IMAGE;
                    break;
                case "com.google.android.apps.maps":
                    category = ApplicationInfo.CATEGORY_MAPS;
                    break;
                case "com.google.android.youtube":
                case "com.google.android.videos":
                    category = ApplicationInfo.CATEGORY_VIDEO;
                    break;
                case "com.google.android.gm":
                case "com.zing.zalo":
                case "com.google.android.apps.tachyon":
                case "com.google.android.apps.messaging":
                case "com.google.android.contacts":
                case "com.facebook.katana":
                case "com.android.chrome":
                    category = ApplicationInfo.CATEGORY_SOCIAL;
                    break;
            }
        }
        return category;
    }

    /**
     * Returns a bundled drawable to show instead of the app's own icon. Exact package matches are
     * tried first for any app. After that, only system apps fall through to the substring checks,
     * which run in order so the first match wins: a system package containing both "camera" and
     * "smart" gets the camera icon. Returns 0 when nothing matches.
     */
    public static int getAppIcon(@NonNull String pkg, boolean isSystemApp) {
        switch (pkg) {
            case "com.google.android.calendar":
                return R.drawable.calendar_icon;
            case "com.google.android.keep":
                return R.drawable.notes_icon;
            case "com.google.android.apps.nbu.files":
                return R.drawable.ic_files;
            case "com.google.android.apps.docs":
                return R.drawable.drive_icon;
            case "com.google.android.GoogleCamera":
                return R.drawable.camera_icon;
            case "com.google.android.apps.photos":
                return R.drawable.photos_icon;
            case "com.google.android.apps.maps":
                return R.drawable.google_maps_icon;
            case "com.google.android.youtube":
                return R.drawable.youtube_icon;
            case "com.google.android.apps.youtube.music":
                return R.drawable.music_icon;
            case "com.google.android.googlequicksearchbox":
                return R.drawable.google_icon;
            case "com.google.android.gm":
                return R.drawable.gmail_icon;
            case "com.dropbox.android":
                return R.drawable.dropbox_icon;
            case "com.whatsapp":
                return R.drawable.whatsapp_icon;
            case "com.google.android.calculator":
                return R.drawable.calculator_icon;
            case "com.spotify.music":
                return R.drawable.spotify_icon;
            case "com.android.chrome":
                return R.drawable.chrome_icon;
            case "com.ralsarix.ilauncher.lite":
                return R.drawable.icon_app_launcher;
            case "com.google.android.apps.messaging":
                return R.drawable.ic_message;
            case "com.facebook.katana":
                return R.drawable.facebook_icon;
            case "com.android.vending":
                return R.drawable.store_icon;
            case "jp.naver.line.android":
                return R.drawable.line_icon;
            case "com.android.contacts":
                return R.drawable.contact_icon;
            case "com.google.android.deskclock":
                return R.drawable.clock_icon;
            case "com.instagram.android":
                return R.drawable.instagram_icon;
            case "com.snapchat.android":
                return R.drawable.snapchat_icon;
            case "com.twitter.android":
                return R.drawable.twitter_icon;
            case "org.telegram.messenger":
                return R.drawable.ic_telegram;
            case "com.viber.voip":
                return R.drawable.viber_icon;
            case "com.netflix.mediaclient":
                return R.drawable.ic_netflix;
            case "com.google.android.apps.tachyon":
                return R.drawable.ic_facetime;
            case "com.ubercab":
                return R.drawable.uber_icon;
            case "com.google.android.dialer":
            case "com.android.dialer":
                return R.drawable.ic_phone;
            case "com.google.android.videos":
                return R.drawable.ic_tv;
            case "com.google.android.contacts":
                return R.drawable.contact_icon;
            case "flipboard.app":
                return R.drawable.flipboard_icon;
            case "com.android.camera2":
                return R.drawable.camera_icon;
            case "com.discord":
                return R.drawable.ic_discord;
            case "com.ss.android.ugc.trill":
                return R.drawable.ic_tik_tok;
            case "com.pinterest":
                return R.drawable.ic_pinterest;
            case "com.google.android.apps.books":
                return R.drawable.ic_book;
            case "com.google.android.apps.chromecast.app":
                return R.drawable.ic_home;
            case "deezer.android.app":
                return R.drawable.ic_deezer;
            case "com.google.android.apps.magazines":
                return R.drawable.ic_news;
            case "com.shazam.android":
                return R.drawable.ic_shazam;
            case "com.xiaomi.hm.health":
                return R.drawable.ic_mifit;
            case "com.android.settings":
                return R.drawable.settings_icon;
        }
        // "setting" also matches packages containing "settings", and "map" is tested after "home",
        // so a system package containing both gets the home icon.
        if (isSystemApp) {
            if (pkg.contains("clock")) {
                return R.drawable.clock_icon;
            }
            if (pkg.contains("calendar")) {
                return R.drawable.calendar_icon;
            }
            if (pkg.contains("setting")) {
                return R.drawable.settings_icon;
            }
            if (pkg.contains("camera")) {
                return R.drawable.camera_icon;
            }
            if (pkg.contains("messaging") || pkg.contains("message")) {
                return R.drawable.ic_message;
            }
            if (pkg.contains("photo") || pkg.contains("gallery")) {
                return R.drawable.photos_icon;
            }
            if (pkg.contains("calculator")) {
                return R.drawable.calculator_icon;
            }
            if (pkg.contains("browser")) {
                return R.drawable.safari_icon;
            }
            if (pkg.contains("contact")) {
                return R.drawable.contact_icon;
            }
            if (pkg.contains("dialer") || pkg.contains("call")) {
                return R.drawable.ic_phone;
            }
            if (pkg.contains("video")) {
                return R.drawable.ic_videos;
            }
            if (pkg.contains("smart") || pkg.contains("home") || pkg.contains("connect")) {
                return R.drawable.ic_home;
            }
            if (pkg.contains("file")) {
                return R.drawable.ic_files;
            }
            if (pkg.contains("note")) {
                return R.drawable.notes_icon;
            }
            if (pkg.contains("music")) {
                return R.drawable.music_icon;
            }
            if (pkg.contains("recorder") || pkg.contains("voice") || pkg.contains("record")) {
                return R.drawable.voice_memos_icon;
            }
            if (pkg.contains("compass")) {
                return R.drawable.compass_icon;
            }
            if (pkg.contains("health")) {
                return R.drawable.health_icon;
            }
            if (pkg.contains("map")) {
                return R.drawable.ic_ap_maps;
            }
            if (pkg.contains(".book")) {
                return R.drawable.ic_book;
            }
            if (pkg.contains("radio")) {
                return R.drawable.ic_radio;
            }
            if (pkg.contains("stocks")) {
                return R.drawable.ic_stocks;
            }
            if (pkg.contains("tips")) {
                return R.drawable.ic_tips;
            }
        }

        return 0;
    }

    /**
     * Places an item on the last home page and mirrors it in the all-apps pager. It needs at least
     * two pages and activity set. When that page is full, a page is inserted before the all-apps
     * pager, whose pageNum is bumped first so it matches its new index. The new page takes the old
     * index and holds the item at cell 0,0.
     */
    public final void insertHomeItem(@NonNull ItemHome item) {
        if (pages.get(pages.size() - 2).isFull(1)) {
            pages.get(pages.size() - 1).pageNum++;

            ItemPager newPager;
            newPager = new ItemPager(pages.size() - 1);
            item.locX = 0;
            item.locY = 0;
            newPager.addApp(0, item);
            pages.add(pages.size() - 1, newPager);

            // After insertion the new page sits at pages.size() - 2, which is the position
            // reported to the adapter.
            activity.pagerAdapter.notifyItemInserted(pages.size() - 2);
            activity.dotPager.createDots(pages.size() - 1, pages.size());
        } else {
            pages.get(pages.size() - 2).addApp(0, item);
            pages.get(pages.size() - 2).findSlot(item);

            activity.pagerAdapter.notifyItemChanged(pages.size() - 2);
        }
        // Both branches end here, so the all-apps pager is updated and rebound whether or not a
        // page was created.
        pages.get(pages.size() - 1).mergeApp(item);
        activity.pagerAdapter.notifyItemChanged(pages.size() - 1);
    }

    /**
     * Inserts an empty home page just before the all-apps pager. The 1 passed to the constructor
     * is overwritten by the renumbering loop, which keeps every pageNum equal to its index.
     */
    public final void addPage() {
        pages.add(pages.size() - 1, new ItemPager(1));
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).pageNum = i;
        }
        activity.pagerAdapter.notifyItemInserted(pages.size() - 2);
        activity.dotPager.createDots(activity.homePager.getCurrentItem(), pages.size());
    }

    /**
     * Only items of type 1 (single app) and type 2 (folder) are asked. The first item that accepts
     * the count is redrawn and the search stops. A package shown both in the dock and on a page is
     * therefore updated only in the dock, and page 0 and the all-apps pager are never searched.
     */
    public final void updateNotificationCount(@NonNull ItemCountNotification t) {
        for (ItemHome homeItem : dockApps) {
            if (homeItem.type != 1 && homeItem.type != 2) continue;

            if (homeItem.updateNotificationCount(t.count, t.pkg)) {
                refreshHomeItem(homeItem);
                return;
            }
        }
        for (int page = 1; page < pages.size() - 1; page++) {
            for (ItemHome homeItem : pages.get(page).arrApp) {
                if (homeItem.type != 1 && homeItem.type != 2) continue;

                if (homeItem.updateNotificationCount(t.count, t.pkg)) {
                    refreshHomeItem(homeItem);
                    return;
                }
            }
        }
    }

    /**
     * Drops every empty page from index 1 upward, leaving page 0 alone. After each removal the
     * scan restarts from index 1, because removing shifts later pages down and the adapter is told
     * each removal at the index it had then. Example: [0, A, empty, empty, pager] removes index 2
     * twice.
     */
    public final void removeEmptyPages() {
        boolean isRemoved;
        boolean scanPage;
        isRemoved = false;
        do {
            scanPage = true;
            for (int substutePage = 1; substutePage < pages.size(); substutePage++) {
                if (pages.get(substutePage).arrApp.isEmpty()) {
                    isRemoved = true;
                    pages.remove(pages.get(substutePage));

                    activity.pagerAdapter.notifyItemRemoved(substutePage);
                    activity.dotPager.createDots(activity.homePager.getCurrentItem(), pages.size());

                    scanPage = false;
                    break;
                }
            }
        } while (!scanPage);
        // Renumbering and saving happen only when at least one page was removed.
        if (isRemoved) {
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).pageNum = i;
            }
            saveState();
        }
    }

    /**
     * Flattens the dock and all pages into single apps: type 1 items are added directly, and
     * folders contribute their contents. String.compareTo is case-sensitive, so a label "Zoom"
     * sorts before "apple".
     */
    public final void collectAllItems(@NonNull ArrayList<ItemHome> arrApp) {
        for (ItemHome app : dockApps) {
            if (app.type == 1) {
                arrApp.add(app);
            } else if (app.type == 2) {
                for (ItemPager pager : app.arrFolder) {
                    arrApp.addAll(pager.arrApp);
                }
            }
        }
        for (ItemPager pager : pages) {
            for (ItemHome app : pager.arrApp) {
                if (app.type == 1) {
                    arrApp.add(app);
                } else if (app.type == 2) {
                    for (ItemPager mPage : app.arrFolder) {
                        arrApp.addAll(mPage.arrApp);
                    }
                }
            }
        }
        Collections.sort(arrApp, (o1, o2) -> o1.itemAppSave.label.compareTo(o2.itemAppSave.label));
    }

    /**
     * Reads only the all-apps pager. The arrCategory list of each of its items is concatenated
     * into arrApp and sorted by label with the same case-sensitive order.
     */
    public final void collectCategoryItems(@NonNull ArrayList<ItemAppSave> arrApp) {
        for (ItemHome home : pages.get(pages.size() - 1).arrApp) {
            arrApp.addAll(home.arrCategory);
        }
        Collections.sort(arrApp, (o1, o2) -> o1.label.compareTo(o2.label));
    }

    /**
     * Rebuilds an ItemApplication for one package by scanning launcher activities again, the same
     * way fillAppList does. There is no early exit, so when a package has several launcher
     * activities, or appears in several profiles, the last one enumerated is returned. Returns
     * null when none match.
     */
    @Nullable
    public final ItemApplication findApplication(@NonNull String pkg) {
        ItemApplication app = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            List<UserHandle> list = launcher.getProfiles();

            for (UserHandle user : list) {
                for (LauncherActivityInfo activity : launcher.getActivityList(null, user)) {
                    String pkgName = activity.getComponentName().getPackageName();
                    if (pkgName.equals(pkg)) {
                        String cls = activity.getName();
                        boolean isSystemApp = ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                        String label = activity.getLabel().toString();
                        int category = getAppCategory(activity.getApplicationInfo(), pkgName);
                        int id = getAppIcon(pkgName, isSystemApp);
                        app = new ItemApplication(label, pkgName, cls, category, id, activity.getIcon(0), isSystemApp);
                    }
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(intent, 0);
            if (info != null) for (ResolveInfo activity : info) {
                String pkgName = activity.activityInfo.packageName;
                if (pkgName.equals(pkg)) {
                    String cls = activity.activityInfo.name;
                    boolean isSystemApp = ((activity.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    String label = activity.loadLabel(context.getPackageManager()).toString();
                    int category = getAppCategory(activity.activityInfo.applicationInfo, pkgName);
                    int id = getAppIcon(pkgName, isSystemApp);
                    app = new ItemApplication(label, pkgName, cls, category, id, activity.loadIcon(context.getPackageManager()), isSystemApp);
                }
            }
        }
        return app;
    }

    /**
     * Copies the first matching entry from the all-apps pager's category lists into hiddenApps. It
     * then removes the package from the dock and home pages without touching icon files. If no
     * entry matches, nothing is added but the removal still runs. Saving happens inside
     * removeAppFromHome, and only in DEFAULT mode.
     */
    public final void hideApplication(@NonNull String pkg) {
        boolean isContinue = false;
        for (ItemHome item : pages.get(pages.size() - 1).arrApp) {
            for (ItemAppSave s : item.arrCategory) {
                if (s.pkg.equals(pkg)) {
                    isContinue = true;
                    hiddenApps.add(new ItemAppSave(s));
                    break;
                }
            }
            if (isContinue) break;
        }
        removeAppFromHome(pkg, false);
    }

    /**
     * Only asks for confirmation. The removal itself is left to RemoveWidgetListener, which is
     * built with this manager and the item.
     */
    public final void confirmRemoveWidget(ItemHome item) {
        new ConfirmDialog(activity,
                activity.getString(R.string.remove) + " \"" + item.itemAppSave.label + "\"?",
                activity.getString(R.string.content_remove_widget),
                activity.getString(R.string.remove),
                new RemoveWidgetListener(this, item, 23)).show();
    }

    /**
     * Decides first open from dockApps still being null. It then creates the dock list on the
     * calling thread before the worker starts, so fillAppList can append to it. Completion arrives
     * as message 1 on a main-looper handler whose callback is built from listener.
     */
    public final void loadApplications(@NonNull ActivityCallback listener) {
        ArrayList<ItemApplication> arrApp = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), new com.applovin.exoplayer2.l.a0_2(listener, 4));

        boolean isFirstOpen = dockApps == null;
        if (dockApps == null) {
            dockApps = new ArrayList<>();
        }
        new Thread(() -> fillAppList(this, arrApp, isFirstOpen, handler)).start();
    }

    /**
     * Removes placements of pkg from the dock and the home pages, updating bound views in place
     * where possible. When deleteIcon is set, each removed item's pathIcon is passed to
     * LauncherUtils.runAsync. The all-apps pager is left unchanged.
     */
    public final void removeAppFromHome(@NonNull String pkg, boolean deleteIcon) {
        MainActivity activity = this.activity;
        // remove dock app first
        ViewBottom bottom = activity.bottomView;
        // Only the first single-app match in the dock is removed, and the loop stops there because
        // appViews has just been modified. Folder matches do not stop the loop.
        for (HomeItemView viewItem : bottom.appViews) {
            if (viewItem.getItemHome().type == 1) {
                if (viewItem.getItemHome().itemAppSave.pkg.equals(pkg)) {
                    bottom.arrApps.remove(viewItem.getItemHome());
                    if (deleteIcon) {
                        LauncherUtils.runAsync(viewItem.getItemHome().itemAppSave.pathIcon);
                    }
                    viewItem.animateOut(bottom);
                    bottom.appViews.remove(viewItem);
                    break;
                }
            } else if (viewItem.getItemHome().type == 2) {
                loop:
                for (ItemPager pager : viewItem.getItemHome().arrFolder) {
                    for (ItemHome mHome : pager.arrApp) {
                        if (mHome.itemAppSave.pkg.equals(pkg)) {
                            if (deleteIcon) {
                                LauncherUtils.runAsync(mHome.itemAppSave.pathIcon);
                            }
                            boolean isNotEmpty = viewItem.getItemHome().removeFromFolder(mHome);
                            if (!isNotEmpty) {
                                viewItem.getItemHome().renderFolderIcon(bottom.getContext());
                            }
                            viewItem.setItemHome(viewItem.getItemHome());
                            break loop;
                        }
                    }
                }
            }
        }
        // remove home app
        RecyclerView.LayoutManager manager = null;
        // The pager's first child is checked for a RecyclerView so bound page views can be fetched
        // by position. When it is not one, every change falls back to adapter notifications.
        int firstChild = 0;
        View view = activity.homePager.getChildAt(firstChild);
        if (view instanceof RecyclerView) {
            manager = ((RecyclerView) view).getLayoutManager();
        }
        // Stops before the last index, leaving the all-apps pager untouched.
        for (int homePosition = 0; homePosition < pages.size() - 1; homePosition++) {
            BasePageView pageView = null;
            if (manager != null) {
                View v = manager.findViewByPosition(homePosition);
                if (v instanceof BasePageView) {
                    pageView = (BasePageView) v;
                }
            }
            // Matches are collected and removed after the loop, because removing from arrApp while
            // iterating it would throw ConcurrentModificationException.
            ArrayList<ItemHome> srcDelete = new ArrayList<>();
            for (ItemHome item : pages.get(homePosition).arrApp) {
                if (item.type == 1 || item.type == 3) {
                    if (item.itemAppSave.pkg.equals(pkg)) {
                        srcDelete.add(item);
                        if (deleteIcon) {
                            LauncherUtils.runAsync(item.itemAppSave.pathIcon);
                        }
                    }
                } else if (item.type == 2) {
                    boolean isRemove = false;
                    loop:
                    for (ItemPager pager : item.arrFolder) {
                        for (ItemHome mHome : pager.arrApp) {
                            if (mHome.itemAppSave.pkg.equals(pkg)) {
                                isRemove = true;
                                // Only the first match in a folder is removed. Leaving both loops
                                // at once keeps iteration off the list just modified.
                                pager.arrApp.remove(mHome);
                                if (deleteIcon) {
                                    LauncherUtils.runAsync(mHome.itemAppSave.pathIcon);
                                }
                                break loop;
                            }
                        }
                    }
                    if (isRemove) {
                        // drop the folder page that became empty
                        for (ItemPager pager : item.arrFolder) {
                            if (pager.arrApp.isEmpty()) {
                                item.arrFolder.remove(pager);
                                break;
                            }
                        }
                        // redraw the folder, or turn a folder holding a single app back into that app
                        if (item.arrFolder.size() > 1 || (item.arrFolder.size() == 1 && item.arrFolder.get(0).arrApp.size() > 1)) {
                            item.renderFolderIcon(activity);
                        } else if (item.arrFolder.size() == 1 && item.arrFolder.get(0).arrApp.size() == 1) {
                            // Example: a folder with one page holding A and B loses A. One page
                            // with one app remains, so the item becomes B, takes B's saved data
                            // and badge count, and the folder's own icon path goes to runAsync.
                            LauncherUtils.runAsync(item.itemAppSave.pathIcon);
                            item.itemAppSave.copyFrom(item.arrFolder.get(0).arrApp.get(0).itemAppSave);
                            item.countNotification = item.arrFolder.get(0).arrApp.get(0).countNotification;
                            item.type = 1;
                            item.arrFolder.clear();
                            item.arrFolder = null;
                        }
                        if (pageView != null) {
                            pageView.updateHome(item);
                        } else {
                            activity.pagerAdapter.notifyItemChanged(homePosition);
                        }
                    }
                }
            }
            if (!srcDelete.isEmpty()) { // remove app have pkg match
                pages.get(homePosition).arrApp.removeAll(srcDelete);
                for (ItemHome item : pages.get(homePosition).arrApp) {
                    pages.get(homePosition).findSlot(item);
                }
                if (pageView != null) {
                    pageView.removeApps(srcDelete);
                } else {
                    activity.pagerAdapter.notifyItemChanged(homePosition);
                }
            }
        }
        // Outside DEFAULT mode, empty pages are kept and nothing is saved here.
        if (activity.status == DisplayMode.DEFAULT) {
            removeEmptyPages();
            saveState();
        }
    }

    /**
     * Removes one item by identity, searching pages in order with the all-apps pager included. It
     * looks first for a direct page entry, then inside folders, and only the first place found
     * changes. A page view is updated in place only when it is a ViewPagerApp; otherwise the
     * adapter rebinds the page. Nothing is saved here.
     */
    public final void removeHomeItem(@NonNull ItemHome item) {
        for (int i = 0; i < pages.size(); i++) {
            // check app
            if (pages.get(i).arrApp.contains(item)) {
                pages.get(i).arrApp.remove(item);
                pages.get(i).rearrangeApps(item);
                BasePageView pageView = activity.pageController.getPage(i);
                if (pageView instanceof ViewPagerApp) {
                    pageView.onHomeRemoved(item);
                } else {
                    activity.pagerAdapter.notifyItemChanged(i);
                }
                return;
            }
            boolean isRemoved = false;
            loop:
            for (ItemHome homeItem : pages.get(i).arrApp) {
                if (homeItem.type == 2) {
                    for (ItemPager pager : homeItem.arrFolder) {
                        if (pager.arrApp.contains(item)) {
                            boolean isNotEmpty = homeItem.removeFromFolder(item);
                            if (!isNotEmpty) {
                                homeItem.renderFolderIcon(activity);
                            }
                            BasePageView pageView = activity.pageController.getPage(i);
                            if (pageView instanceof ViewPagerApp) {
                                pageView.updateHome(homeItem);
                            } else {
                                activity.pagerAdapter.notifyItemChanged(i);
                            }
                            isRemoved = true;
                            break loop;
                        }
                    }
                }
            }
            if (isRemoved) {
                break;
            }
        }
    }

    /**
     * Copies the item's icon path and label onto the first all-apps entry for which
     * isSameComponent matches, then has the adapter rebind that pager. The adapter null check
     * allows calls before the pager exists, but activity itself must be set.
     */
    public final void updateSavedItem(@NonNull ItemHome item) {
        ItemAppSave s = item.itemAppSave;
        loop:
        for (ItemHome home : pages.get(pages.size() - 1).arrApp) {
            for (ItemAppSave save : home.arrCategory) {
                if (s.isSameComponent(save)) {
                    save.pathIcon = s.pathIcon;
                    save.label = s.label;
                    break loop;
                }
            }
        }
        if (activity.pagerAdapter != null) {
            activity.pagerAdapter.notifyItemChanged(pages.size() - 1);
        }
    }

    /**
     * Writes all four lists as JSON under the keys that the constructor and fillAppList read back.
     * Each apply() updates the in-memory preferences at once and writes to disk asynchronously. A
     * manager built from a context other than MainActivity returns before writing anything.
     */
    public final void saveState() {
        MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE) != null) {
            String data = new Gson().toJson(pages);
            activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putString("arr_home", data).apply();

            data = new Gson().toJson(dockApps);
            activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putString("arr_app_bot", data).apply();

            data = new Gson().toJson(recentApps);
            activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putString("arr_app_recent", data).apply();

            data = new Gson().toJson(hiddenApps);
            activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).edit().putString("arr_app_hide", data).apply();
        }
    }

    /**
     * Redraws the item on each page that contains it, when that page's view exists, and always
     * passes it to the dock view as well.
     */
    public final void refreshHomeItem(ItemHome item) {
        for (ItemPager page : pages) {
            if (page.arrApp.contains(item)) {
                BasePageView pageView = activity.pageController.getPage(pages.indexOf(page));
                if (pageView != null) {
                    pageView.updateHome(item);
                }
            }
        }
        activity.bottomView.updateItem(item);
    }

    /**
     * Pages are refreshed through their bound views, skipping the all-apps pager. Dock widgets are
     * handled separately below, and the cast assumes a photo widget's content view is an
     * AppIconView.
     */
    public final void refreshWidgets() {
        for (int i = 0; i < pages.size() - 1; i++) {
            BasePageView pageView = activity.pageController.getPage(i);
            if (pageView != null) {
                pageView.refreshWidgets();
            }
        }
        for (HomeItemView viewItem : activity.bottomView.appViews) {
            ItemHome homeItem = viewItem.getItemHome();
            // type 4 holds a widget; widget type 11 with styles 3..8 shows a photo
            if (homeItem.type == 4 && homeItem.itemMyWidget.type == 11) {
                if (homeItem.itemMyWidget.style >= 3 && homeItem.itemMyWidget.style <= 8) {
                    ((AppIconView) viewItem.getViewContent()).showPhoto();
                }
            }
        }
    }
}
