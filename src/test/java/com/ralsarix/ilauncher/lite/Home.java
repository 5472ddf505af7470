/*
 * Shared Robolectric helpers for the home-screen tests. `install` registers a fake app in three
 * places: the package manager, the LauncherApps shadow and a MAIN/LAUNCHER intent filter, so the
 * home screen lists it. `open` clears leftover local-broadcast receivers, grants the notification
 * permission and starts `MainActivity` with a HOME intent. `built` then waits, in real time, for
 * the worker thread to produce the pager adapter. `idle` advances the paused main looper in 20 ms
 * steps with short real sleeps between them. `drag` and `dockRow` turn grid cells into pixel
 * coordinates using the activity's `DragState`.
 */
package com.ralsarix.ilauncher.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import app.home.DragState;
import android.os.Process;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test glue: installs launcher apps and opens the home screen the way the HOME intent does. */
public final class Home {
    /**
     * Each app gets exactly one activity, named `pkg + ".Main"` (for "com.example.mail" that is
     * "com.example.mail.Main"), with the label on both the package and the activity. The filters
     * in `extra` are added on top of the launcher filter. The method returns the `ApplicationInfo`
     * that the package and the activity share.
     */
    public static ApplicationInfo install(String pkg, String label, IntentFilter... extra) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = pi.applicationInfo;
        // The `LauncherActivityInfo` constructor is not public, so it is called through reflection
        // with the context and an internal info object built from the activity and the current
        // user.
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(),
                ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, app),
                        ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(
                                activity, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle()))));
        // Without this MAIN/LAUNCHER filter the activity would not come back from launcher
        // queries, and the app would not appear on the home screen.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
        for (IntentFilter f : extra) shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        return activity.applicationInfo;
    }

    /** LocalBroadcastManager is a process-wide singleton that Robolectric does not reset: drop receivers of earlier tests. */
    public static void freshLocalBroadcasts() {
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }

    public static MainActivity open() {
        freshLocalBroadcasts();
        // The permission is granted before the activity is built, so its start-up already runs
        // with the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // `setup()` takes the activity through create, start and resume, using the same HOME
        // intent the system sends.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        return built(home);
    }

    /** The apps are listed on a worker thread: waits for it in real time, then lets the pages settle. */
    public static MainActivity built(MainActivity home) {
        // The loop polls until `pagerAdapter` is set or 20 real seconds have passed. Each pass
        // runs 20 ms of main-looper time and then sleeps 10 ms, so the worker thread can progress
        // and post its result. On timeout the method still returns, with the adapter null.
        for (long end = System.currentTimeMillis() + 20000; home.pagerAdapter == null && System.currentTimeMillis() < end; ) {
            idle(20);
            sleep(10);
        }
        // This settle period is 30 looper steps of 20 ms each.
        idle(600);
        return home;
    }

    /**
     * Integer division sets the step count: `idle(600)` runs 30 steps, `idle(30)` runs 1, and any
     * value below 20 runs none. The 1 ms real sleep after each step gives background threads time
     * to post to the looper.
     */
    public static void idle(int ms) {
        for (int i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(1);
        }
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Sends a drag event to the listener the home screen set on its root; cell (x, y) at fractions fx, fy of a cell. */
    public static void drag(MainActivity home, int action, float cx, float cy, float fx, float fy) throws Exception {
        DragState state = home.overlayController;
        // Columns have no gap term, but rows do. With `cellSize` 100, `cx` 2 and `fx` 0.05, x =
        // `screenWidth/13` + 205.
        float x = state.screenWidth / 13f + (cx + fx) * state.cellSize;
        // With `cellSize` 100, `cellGap` 20, `cy` 1 and `fy` 0.4, y = `topOffset` + 120 + 40.
        float y = state.topOffset + cy * (state.cellSize + state.cellGap) + fy * state.cellSize;
        // `obtain` is reached through reflection, and the internal permissions interface is looked
        // up by name. Only the action and x/y carry values; every other argument is zero, null or
        // false.
        DragEvent event = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ClassParameter.from(int.class, action), ClassParameter.from(float.class, x), ClassParameter.from(float.class, y),
                ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, null), ClassParameter.from(ClipDescription.class, null),
                ClassParameter.from(ClipData.class, null), ClassParameter.from(SurfaceControl.class, null),
                ClassParameter.from(Class.forName("com.android.internal.view.IDragAndDropPermissions"), null),
                ClassParameter.from(boolean.class, false));
        // `View` has no getter for its drag listener, so the listener is read from the private
        // `mListenerInfo`. It is then called directly instead of being dispatched through the view
        // tree.
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(home.rootLayout, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(home.rootLayout, event);
        Home.idle(300);
    }


    /** The grid row (as drag counts rows) that falls on the dock, below the last app row. */
    public static float dockRow(MainActivity home) {
        // `getLocationOnScreen` fills `dock[1]` with the dock's top edge in screen pixels.
        int[] dock = new int[2];
        home.bottomView.getLocationOnScreen(dock);
        DragState state = home.overlayController;
        int row = state.cellSize + state.cellGap;
        // Example with `topOffset` 100, a row of 120 and the dock top at 850: max(850, 820) = 850,
        // and (852 − 100) / 120 ≈ 6.27. Passing that row with `fy` 0 to `drag` gives y = 852, 2 px
        // inside the dock.
        return (Math.max(dock[1], state.topOffset + 6 * row) + 2 - state.topOffset) / (float) row;
    }
}
