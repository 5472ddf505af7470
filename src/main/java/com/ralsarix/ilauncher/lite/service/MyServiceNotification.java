/*
 * Keeps a per-package badge count built from the active status-bar notifications and pushes it to
 * the rest of the app as local broadcasts on one action string. A full rebuild runs when the
 * listener connects or a start command arrives while enabled, and sends the whole list as JSON
 * with action_data 1. Each posted or removed notification instead recounts only its package
 * through updatePackageCount, which sends just that entry with action_data 3. The enabled flag
 * gates both paths, and the shared list is cleared and broadcast empty on disconnect or when
 * badges are turned off. Notifications posted by this app itself are skipped when counting.
 */
package com.ralsarix.ilauncher.lite.service;

import android.app.Notification;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.item.ItemCountNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.home.PrefsHelper;

import java.util.ArrayList;

public class MyServiceNotification extends NotificationListenerService {

    /**
     * One entry per package, shared by the full reload and the per-package update and edited in
     * place, so it must exist from onCreate onward.
     */
    public ArrayList<ItemCountNotification> notifications;
    /**
     * Cached badge preference, re-read only in onCreate and when a start intent carries
     * action_data true.
     */
    public boolean enabled;


    @Override
    public final void onCreate() {
        super.onCreate();
        enabled = PrefsHelper.isBadgeEnabled(this);
        notifications = new ArrayList<>();
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        // Rebuilds the list once active notifications can be queried; the result is broadcast only
        // if badges are enabled.
        reloadNotifications();
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Broadcasting the emptied list lets receivers drop badges that can no longer be kept
        // current.
        notifications.clear();
        broadcastNotifications();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all handling and only defers to the base class.
        if (intent == null){
            return super.onStartCommand(null, flags, startId);
        }
        // Other start intents reuse the cached flag without touching preferences.
        if (intent.getBooleanExtra("action_data", false)){
            enabled = PrefsHelper.isBadgeEnabled(this);
        }
        if (enabled){
            reloadNotifications();
        }else {
            // Sending an empty list clears every badge on the receiving side.
            notifications.clear();
            broadcastNotifications();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rebuilds the whole list from scratch; for one package, numbers 0, 0, 5 give 1, then 2, then
     * 5, and numbers 4, 0 give 4, then 5.
     */
    public final void reloadNotifications(){
        notifications.clear();
        // Any exception is swallowed, keeping the entries added before it and sending no
        // broadcast.
        try {
            StatusBarNotification[] sbNotifications = getActiveNotifications();
            for (StatusBarNotification statusBarNotification : sbNotifications) {
                String PACKAGE_NAME = statusBarNotification.getPackageName();
                Notification notification = statusBarNotification.getNotification();

                if (PACKAGE_NAME == null || notification == null) continue;
                if (PACKAGE_NAME.equals(getPackageName())) continue;

                // A notification without an explicit number has number 0 and counts as one.
                int count = notification.number;

                boolean isNew = true;
                for (ItemCountNotification item : notifications) {
                    if (item.pkg.equals(PACKAGE_NAME)){
                        isNew = false;
                        if (count == 0) {
                            item.count++;
                        }
                        // An explicit number larger than the running total replaces it, so the
                        // total is the larger of the two.
                        if (item.count < count){
                            item.count = count;
                        }
                        break;
                    }
                }
                // Applied after the loop, so an existing entry compares against the raw 0 while a
                // new entry starts at 1.
                if (count == 0) count = 1;
                if (isNew){
                    notifications.add(new ItemCountNotification(PACKAGE_NAME, count));
                }
            }
            // The list is rebuilt even when disabled; only the broadcast is held back.
            if (enabled){
                broadcastNotifications();
            }
        }catch (Exception ignored){}
    }

    /**
     * Always sends the complete list serialized by Gson under data_app; action_data 1 marks a full
     * list, unlike 3 for a single package.
     */
    public final void broadcastNotifications(){
        Intent localIntent = new Intent("com.ralsarix.ilauncher.lite.change_notification");
        localIntent.putExtra("action_data", 1);
        localIntent.putExtra("data_app", new Gson().toJson(notifications));
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    /**
     * Recounts one package over all active notifications: numbers 0, 0, 5 give 1, 2, 5, and 5, 0
     * gives 5, 6.
     */
    public final void updatePackageCount(String PACKAGE_NAME){
        try {
            StatusBarNotification[] sbNotifications = getActiveNotifications();
            int count = 0;
            for (StatusBarNotification statusBarNotification : sbNotifications) {
                String notificationPackageName = statusBarNotification.getPackageName();
                Notification notification = statusBarNotification.getNotification();

                if (notificationPackageName == null || notification == null) continue;
                if (notificationPackageName.equals(getPackageName())) continue;

                if (notificationPackageName.equals(PACKAGE_NAME)){
                    int number = notification.number;
                    if (number == 0){
                        count++;
                    }else {
                        count = Math.max(count, number);
                    }
                }
            }

            boolean isNew = true;
            boolean refresh = true;
            for (ItemCountNotification item : notifications) {
                if (item.pkg.equals(PACKAGE_NAME)){
                    isNew = false;
                    // An unchanged count clears refresh so no broadcast is sent.
                    if (item.count != count) {
                        item.count = count;
                    }else {
                        refresh = false;
                    }
                    // leaving the loop right away keeps the removal safe while iterating
                    if (item.count == 0){
                        // An entry whose count drops to 0 is removed, while the broadcast below
                        // still reports 0 so the receiver can clear that badge.
                        notifications.remove(item);
                    }
                    break;
                }
            }
            if (isNew){
                notifications.add(new ItemCountNotification(PACKAGE_NAME, count));
            }
            // Sent for changed counts and for new packages, carrying only this package's entry.
            if (refresh){
                Intent localIntent = new Intent("com.ralsarix.ilauncher.lite.change_notification");
                localIntent.putExtra("action_data", 3);
                localIntent.putExtra("data_app", new Gson().toJson(new ItemCountNotification(PACKAGE_NAME, count)));
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
            }
        }catch (Exception ignored){}
    }

    /**
     * Posted and removed events both recount the package from scratch, so one method serves both
     * and the list cannot drift.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        if (!enabled) return;

        String PACKAGE_NAME = statusBarNotification.getPackageName();
        if (PACKAGE_NAME == null) {
            return;
        }
        updatePackageCount(PACKAGE_NAME);
    }


    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        super.onNotificationRemoved(statusBarNotification);
        if (!enabled) return;

        String PACKAGE_NAME = statusBarNotification.getPackageName();
        if (PACKAGE_NAME == null) {
            return;
        }
        updatePackageCount(PACKAGE_NAME);
    }

}
