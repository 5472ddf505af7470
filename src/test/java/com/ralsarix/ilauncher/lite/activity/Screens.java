package com.ralsarix.ilauncher.lite.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The settings screens' tests: apps installed as the start installs them, waiting for background work. */
public final class Screens {
    public static Application installApps() {
        Application app = RuntimeEnvironment.getApplication();
        start.StartRunner.installApps(app);
        return app;
    }

    /** The app's fixed server URLs go to the local file servers. */
    public static void servers() throws java.io.IOException {
        if (System.getProperty(servers.ServerRedirect.PROPERTY) == null) System.setProperty(servers.ServerRedirect.PROPERTY, "local");
        servers.ServerRedirect.install();
    }

    public static void idle(BooleanSupplier done, int ms) throws InterruptedException {
        for (int i = 0; i < ms / 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last setting_change broadcast sent. */
    public static Intent lastChange(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.ralsarix.ilauncher.lite.setting_change".equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }
}
