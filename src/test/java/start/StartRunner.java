package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.telecom.TelecomManager;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import com.ralsarix.ilauncher.lite.Home;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

/**
 * The start (README): the host's part only. Opens the activity that the LAUNCHER intent (or, with -Dstart=home,
 * the HOME intent) resolves to, lets each screen run its course, follows every activity it starts, prints each one
 * and saves a picture of the last screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartRunner {
    static final String[] APPS = {"Phone", "Messages", "Camera", "Photos", "Mail", "Maps", "Music", "Clock", "Notes", "Files"};

    @Test
    public void start() throws Exception {
        servers.ServerRedirect.install();
        // some screens animate forever: frames come only as the runner moves the clock
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        installApps(app);
        // the user grants what the launcher asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String mode = System.getProperty("start", "launcher");
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory("home".equals(mode) ? Intent.CATEGORY_HOME : Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        Activity last = null;
        for (int i = 0; i < 8 && intent != null; i++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("start: nothing in this package resolves " + intent);
                break;
            }
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            System.out.println("start: opened " + cls.getName());
            last = Robolectric.buildActivity(cls, intent).setup().get();
            intent = runCourse(app, last);
        }
        if (last != null) {
            save(last.getWindow().getDecorView(), new File("target/start-" + mode + ".png"));
        }
    }

    /** Runs the looper, timers and background work for up to 20 s of clock; returns the next activity started. */
    static Intent runCourse(Application app, Activity activity) throws InterruptedException {
        for (int step = 0; step < 200; step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("start: service " + service.getComponent());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                    System.out.println("start: intent to outside " + next);
                    continue;
                }
                return next;
            }
        }
        return null;
    }

    /** Installs a few apps with a launcher activity (Home.install); Messages, Phone and Browser are the defaults. */
    public static void installApps(Application app) {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.messages");
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.example.phone");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        Home.install("com.example.browser", "Browser", web);
        for (String name : APPS) {
            Home.install("com.example." + name.toLowerCase(), name);
        }
    }

    static void save(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // the system wallpaper that a launcher's window lets through
        bitmap.eraseColor(Color.DKGRAY);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: picture of the last screen in " + file);
    }
}
