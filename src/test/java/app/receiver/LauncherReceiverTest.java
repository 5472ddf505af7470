/*
 * Sends LauncherReceiver the broadcasts HomeBroadcastTest leaves out, each to a home opened with
 * the Mail app installed. send() broadcasts and idles 200 ms so the receiver and the home can
 * react; item() finds an app icon on the pages. An animated widget is built as a type 4 item and
 * sent as JSON in the action_data extra; other tests change Mail's icon path and send a removal
 * flagged as a replace.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.activity.guild.ActivityGuildTest;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;
import com.ralsarix.ilauncher.lite.item.ItemPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.icon.draw.RoundLottieView;

/** LauncherReceiver cases HomeBroadcastTest leaves out: the animated widget sent home, icon changes, replaced packages. */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {
    Application app;
    MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Home.install("com.example.mail", "Mail");
        home = Home.open();
    }

    /** The animation's result comes in late: with the window gone it can't redraw it during the next test. */
    @After
    public void closeHome() {
        home.getWindowManager().removeViewImmediate(home.getWindow().getDecorView());
    }

    ItemHome item(String pkg) {
        // Searches the pages only, not the dock, and returns the first type 1 icon with that
        // package.
        for (Object page : home.pagerManager.pages)
            for (ItemHome h : ((ItemPager) page).arrApp) if (h.type == 1 && h.itemAppSave.pkg.equals(pkg)) return h;
        return null;
    }

    void send(Intent intent) {
        app.sendBroadcast(intent);
        Home.idle(200);
    }

    /** An animated widget, sent home as ActivityMelvaZa sends it. */
    void sendAnimatedWidget(String url) {
        ItemHome widget = new ItemHome();
        // A 2x2 type 4 item whose widget data is type 12, style 1, animated, with imBg holding the
        // animation URL.
        widget.type = 4;
        widget.spanX = 2;
        widget.spanY = 2;
        widget.itemAppSave = new ItemAppSave("Animated");
        widget.itemMyWidget = new ItemMyWidget();
        widget.itemMyWidget.type = 12;
        widget.itemMyWidget.style = 1;
        widget.itemMyWidget.anim = true;
        widget.itemMyWidget.imBg = url;
        send(new Intent("com.ralsarix.ilauncher.lite.add_widget").putExtra("action_data", new Gson().toJson(widget)));
    }

    @Test
    public void animatedWidgetSentHomeIsPlacedAndSaved() {
        sendAnimatedWidget("https://files.example/anim/lottie/circle.json");
        // The saved layout holds the widget's animation path.
        assertTrue(app.getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("anim/lottie/circle.json"));
    }

    @Test
    public void animatedWidgetWhoseFileIsGoneShowsThePlaceholder() throws Exception {
        Screens.servers();
        sendAnimatedWidget("https://files.example/anim/lottie/gone.json");
        RoundLottieView view = ActivityGuildTest.find(home.getWindow().getDecorView(), RoundLottieView.class);
        // Polls up to 50 times at 100 ms for the view to show a bitmap placeholder, since the
        // failed load is reported late.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) Home.idle(100);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void iconChangeAndReplacedPackage() {
        // A Gson round trip gives a separate copy, so the new icon path reaches the home only
        // through the broadcast.
        ItemHome mail = new Gson().fromJson(new Gson().toJson(item("com.example.mail")), ItemHome.class);
        mail.itemAppSave.pathIcon = "/icon_app/1.jpg";
        // A setting_change broadcast with mykeyweather 1 carries the changed item as JSON.
        send(new Intent("com.ralsarix.ilauncher.lite.setting_change").putExtra("mykeyweather", 1).putExtra("action_data", new Gson().toJson(mail)));
        assertEquals("/icon_app/1.jpg", item("com.example.mail").itemAppSave.pathIcon);
        // a removal while the package is replaced keeps the app
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")).putExtra(Intent.EXTRA_REPLACING, true));
        // The icon path is still set, so the Mail icon on the pages was kept through the replace.
        assertEquals("/icon_app/1.jpg", item("com.example.mail").itemAppSave.pathIcon);
    }
}
