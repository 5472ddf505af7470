/*
 * Runs the notification listener service under Robolectric and records each local broadcast it
 * sends on the change_notification action as an "action_data data_app" string. setUp first calls
 * Home.freshLocalBroadcasts and registers the recording receiver. It then builds the service with
 * a true boolean action_data extra and keeps its shadow. Each test seeds active notifications
 * through the shadow before create and startCommand, then reads the last recorded string. Start-up
 * sends action 1 with a JSON list of per-app counts, and a posted notification sends action 3 with
 * one app's count.
 */
package com.ralsarix.ilauncher.lite.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** Badge counts: the notification listener counts active notifications per app and broadcasts them locally. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceNotificationTest {
    final List<String> sent = new ArrayList<>();
    Application app;
    ServiceController<MyServiceNotification> controller;
    ShadowNotificationListenerService shadow;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.ralsarix.ilauncher.lite.Home.freshLocalBroadcasts();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra shows up as -1 or the word null in the recorded string, so a
                // broadcast without the expected extras still gets recorded but fails the equality
                // checks.
                sent.add(intent.getIntExtra("action_data", -1) + " " + intent.getStringExtra("data_app"));
            }
        }, new IntentFilter("com.ralsarix.ilauncher.lite.change_notification"));
        controller = Robolectric.buildService(MyServiceNotification.class, new Intent().putExtra("action_data", true));
        // The shadow is taken before create, so notifications added through it are already active
        // when the service starts.
        shadow = Shadow.extract(controller.get());
    }

    /**
     * The expected lists show how number is counted: mail's two notifications numbered 0 give
     * count 2, and chat's single one numbered 5 gives 5.
     */
    Notification numbered(int number) {
        Notification notification = new Notification();
        notification.number = number;
        return notification;
    }

    @Test
    public void startCountsActiveNotificationsPerAppAndPostedOnesRecountTheirApp() {
        // Badges are switched on before the service starts, so the start-up broadcast carries the
        // counts.
        app.getSharedPreferences("iLauncher", 0).edit().putBoolean("ena_notification_badges", true).commit();
        shadow.addActiveNotification("com.example.mail", 1, numbered(0));
        shadow.addActiveNotification("com.example.mail", 2, numbered(0));
        shadow.addActiveNotification("com.example.chat", 3, numbered(5));
        // The launcher's own package has an active notification but is absent from the expected
        // list.
        shadow.addActiveNotification(app.getPackageName(), 4, numbered(0));
        controller.create().startCommand(0, 1);
        assertEquals("1 [{\"pkg\":\"com.example.mail\",\"count\":2},{\"pkg\":\"com.example.chat\",\"count\":5}]", sent.get(sent.size() - 1));
        shadow.addActiveNotification("com.example.chat", 5, numbered(7));
        // onNotificationPosted is called directly, and the main looper is idled so the recount it
        // triggers is broadcast before the check.
        controller.get().onNotificationPosted(controller.get().getActiveNotifications()[4]);
        ShadowLooper.idleMainLooper();
        assertEquals("3 {\"pkg\":\"com.example.chat\",\"count\":7}", sent.get(sent.size() - 1));
    }

    @Test
    public void badgesSwitchedOffSendAnEmptyList() {
        // No preference is written here, so ena_notification_badges keeps its default, which the
        // expected "1 []" shows to be off.
        shadow.addActiveNotification("com.example.mail", 1, numbered(0));
        controller.create().startCommand(0, 1);
        assertEquals("1 []", sent.get(sent.size() - 1));
        // The broadcast count before the post lets the test show that a post while badges are off
        // sends nothing.
        int before = sent.size();
        controller.get().onNotificationPosted(controller.get().getActiveNotifications()[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(before, sent.size());
    }
}
