package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemImage;
import com.ralsarix.ilauncher.lite.activity.widget.item.ItemPagerAnim;
import com.ralsarix.ilauncher.lite.item.ItemTheme;
import com.ralsarix.ilauncher.lite.service.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.settings.AdsPrefs;
import app.download.ItemParcel;
import app.home.LauncherUtils;
import servers.ServerRedirect;

@RunWith(RobolectricTestRunner.class)
public class FileServerTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty(ServerRedirect.PROPERTY) == null) System.setProperty(ServerRedirect.PROPERTY, "local");
        ServerRedirect.install();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void adSettings() {
        AdsPrefs.loadRemoteSettings(app);
        assertEquals(220000, app.getSharedPreferences("preferences", 0).getInt("ads_time_click", 0));
        assertEquals(20000, app.getSharedPreferences("preferences", 0).getInt("ads_time_show", 0));
        assertTrue(AdsPrefs.isPackageAllowed(app));
        assertEquals("[]", app.getSharedPreferences("preferences", 0).getString("native_ads_other_n", ""));
    }

    @Test
    public void animatedWidgets() throws Exception {
        ArrayList<ItemPagerAnim> tabs = new Gson().fromJson(LauncherUtils.fetchUrlText("https://files.example/Anim_Widget.json"), new TypeToken<ArrayList<ItemPagerAnim>>() {}.getType());
        assertEquals(2, tabs.size());
        for (ItemPagerAnim tab : tabs) {
            ArrayList<ItemImage> list = new Gson().fromJson(LauncherUtils.fetchUrlText(tab.data), new TypeToken<ArrayList<ItemImage>>() {}.getType());
            assertEquals(tab.arrJson.size(), list.size());
            for (ItemImage image : tab.arrJson) {
                LottieResult<?> result = LottieCompositionFactory.fromJsonStringSync(LauncherUtils.fetchUrlText(image.link), image.link);
                assertNotNull(image.link + " " + result.getException(), result.getValue());
            }
        }
    }

    @Test
    public void wallpapersAndThemes() throws Exception {
        String text = LauncherUtils.fetchUrlText("https://downloads.example/wallpaper.txt");
        ArrayList<ItemWallpaper> walls = new Gson().fromJson(text, new TypeToken<ArrayList<ItemWallpaper>>() {}.getType());
        ArrayList<ItemTheme> themes = new Gson().fromJson(text, new TypeToken<ArrayList<ItemTheme>>() {}.getType());
        assertEquals(5, walls.size());
        for (ItemWallpaper w : walls) {
            if (w.data.endsWith(".zip")) continue;
            try (InputStream in = new URL(w.data).openStream()) {
                assertNotNull(BitmapFactory.decodeStream(in));
            }
        }
        ItemTheme theme = themes.get(3);
        File dir = new File(app.getFilesDir(), "theme_icon/" + theme.name);
        dir.mkdirs();
        ItemParcel item = new ItemParcel(theme.data, dir.getPath() + ".zip");
        item.extra = dir.getPath();
        FileDownloadService.download(null, item);
        System.out.println("theme files " + Arrays.toString(dir.list()));
        assertTrue(new File(dir, "thumb.png").isFile());
        assertEquals(5, dir.list().length);
    }
}
