/*
 * Gathers static helpers for the launcher's UI and storage: toasts, canvas gradients and rounded
 * GradientDrawables, loading and saving bitmaps, localized weekday, month and category labels, app
 * data folder paths, a blocking URL text fetch, and a factory for pager transforms keyed by a
 * setting. The methods share no state; each reads what it needs from the Context or from its
 * arguments. The folder getters build on getAppDataDir and create their folder when it is missing.
 * formatDateLabel builds on formatDate, which in turn uses getShortMonthName.
 */
package app.home;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.google.android.gms.internal.ads.jw1;
import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.ViewBlur;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import app.consent.ConsentAnimator;
import app.ui.context.CompatToast;
import app.ui.context.ToastContext;
import shortcut.LabelIndex;
import ui.transitions.CubeRotationTransformer;
import ui.transitions.PageTransformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

public abstract class LauncherUtils {
    public static void showToast(int resource, Context context) {
        // API 25 alone takes the wrapped path: the toast is shown through a CompatToast whose view
        // carries a ToastContext. Every other level uses a plain short toast.
        if (Build.VERSION.SDK_INT == 25) {
            Toast makeText = Toast.makeText(context, context.getResources().getText(resource), Toast.LENGTH_SHORT);
            View view = makeText.getView();
            ToastContext javaToastContext = new ToastContext(context, makeText);
            if (Build.VERSION.SDK_INT == 25) {
                // Swap the toast view's context via reflection
                try {
                    // Reflection on View's private mContext field; if it fails, the trace is
                    // printed and the toast is still shown unchanged.
                    Field declaredField = View.class.getDeclaredField("mContext");
                    declaredField.setAccessible(true);
                    declaredField.set(view, javaToastContext);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            new CompatToast(context, makeText).show();
            return;
        }
        Toast.makeText(context, resource, Toast.LENGTH_SHORT).show();
    }

    public static void drawGradient(Canvas canvas, int i, int i2, int i3, int i4, int i5, Paint paint) {
        // -1 marks an absent colour stop, so i3 alone fills the canvas when both extra stops are
        // -1. As an int, -1 is also opaque white (0xFFFFFFFF), so white cannot be given as either
        // extra stop.
        if (i4 == -1 && i5 == -1) {
            canvas.drawColor(i3);
            return;
        }
        LinearGradient linearGradient;
        if (i4 == -1) {
            // The gradient runs diagonally from (0,0) to (i,i2) and mirrors past that span. The
            // stops are evenly spaced because the positions array is null.
            linearGradient = new LinearGradient(0.0f, 0.0f, (float) i, (float) i2, new int[]{i3, i5}, null, Shader.TileMode.MIRROR);
        } else {
            linearGradient = new LinearGradient(0.0f, 0.0f, (float) i, (float) i2, i5 == -1 ? new int[]{i3, i4} : new int[]{i3, i4, i5}, null, Shader.TileMode.MIRROR);
        }
        paint.setShader(linearGradient);
        canvas.drawPaint(paint);
        // Clearing the shader lets the caller reuse the Paint for plain drawing afterwards.
        paint.setShader(null);
    }

    public static void saveJpeg(String str, Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(str);
            // Quality 90 on a 0–100 scale; any exception is swallowed, so a failed save leaves no
            // trace for the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
            }
        } catch (Exception e2) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }

    public static void savePng(String str, Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(str);
            // PNG is lossless, so Bitmap.compress ignores the quality value here; failures are
            // swallowed just as in saveJpeg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
            }
        } catch (Exception e2) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }

    public static String formatTwoDigits(int i) {
        // Picks a "0" prefix for values below 10 and an empty prefix otherwise, then hands it to
        // a_2.h together with the number.
        if (i < 10) {
            return a_2.h("0", i);
        }
        return a_2.h("", i);
    }

    public static LayoutTransition createLayoutTransition() {
        // The target is null because LayoutTransition assigns each animator to the child being
        // added or removed.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(null, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", new float[]{1.0f, 0.0f})});
        ofPropertyValuesHolder.setDuration(300);
        ofPropertyValuesHolder.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(null, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", new float[]{0.0f, 1.0f})});
        ofPropertyValuesHolder2.setDuration(300);
        ofPropertyValuesHolder2.setInterpolator(new AccelerateInterpolator());
        LayoutTransition layoutTransition = new LayoutTransition();
        // Type 2 is LayoutTransition.APPEARING, a 0→1 fade; type 3 is DISAPPEARING, a 1→0 fade.
        // Both last 300 ms with acceleration.
        layoutTransition.setAnimator(2, ofPropertyValuesHolder2);
        layoutTransition.setAnimator(3, ofPropertyValuesHolder);
        return layoutTransition;
    }

    public static GradientDrawable createRoundedDrawable(float f, int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, which makes the corner radius apply.
        gradientDrawable.setShape(0);
        // The radius scales linearly with f: f = 180 gives 42 px, and f = 90 gives 21 px.
        gradientDrawable.setCornerRadius((42.0f * f) / 180.0f);
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    public static GradientDrawable createSmallCornerDrawable(int i, Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The radius is the display width divided by 20; a 1080 px wide display gives 54 px.
        gradientDrawable.setCornerRadius((((float) context.getResources().getDisplayMetrics().widthPixels) * 4.0f) / 80.0f);
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    public static GradientDrawable createLargeCornerDrawable(int i, Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The radius is width × 5.1 / 80; a 1080 px wide display gives 68.85 px.
        gradientDrawable.setCornerRadius((((float) context.getResources().getDisplayMetrics().widthPixels) * 5.1f) / 80.0f);
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    public static GradientDrawable createTopCornerDrawable(int i, int i2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // For example, i2 = 120 gives a 42 px radius.
        float radius = (((float) i2) * 42.0f) / 120.0f;
        // The radii pairs go top-left, top-right, bottom-right, bottom-left, so only the two top
        // corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    public static boolean isZeroValue(double d) {
        // Compares Double's string form, so only positive zero matches ("0.0"). -0.0 prints as
        // "-0.0" and returns false.
        return "0.0".equals("" + d) || "0".equals("" + d);
    }

    public static String getWeekdayName(int i, Context context) {
        String string;
        // The numbering follows Calendar.DAY_OF_WEEK (1 = Sunday, 2 = Monday … 7 = Saturday). 1,
        // and any value out of range, falls to Sunday.
        switch (i) {
            case 2:
                string = context.getResources().getString(R.string.monday);
                break;
            case 3:
                string = context.getResources().getString(R.string.tuesday);
                break;
            case 4:
                string = context.getResources().getString(R.string.wednesday);
                break;
            case 5:
                string = context.getResources().getString(R.string.thursday);
                break;
            case 6:
                string = context.getResources().getString(R.string.friday);
                break;
            case 7:
                string = context.getResources().getString(R.string.saturday);
                break;
            default:
                string = context.getResources().getString(R.string.sunday);
                break;
        }
        return string;
    }

    public static void runAsync(String str) {
        if (str != null) {
            // A null path does nothing; otherwise the path goes to FileDeleteTask (mode 1) on a
            // new thread, and this method returns at once.
            new Thread(new FileDeleteTask(str, 1)).start();
        }
    }

    public static void deleteRecursively(String str) {
        // listFiles returns null for a path that is not a directory or cannot be read; nothing
        // happens in that case.
        File[] files = new File(str).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are emptied before their own delete, because File.delete fails on a
                    // non-empty directory. The top folder itself is kept, and failed deletes are
                    // ignored.
                    deleteRecursively(file.getPath());
                }
                file.delete();
            }
        }
    }

    public static GradientDrawable createWeatherGradient(Context context, Weather weather) {
        // The colours come from jw1.j for this weather and are laid out from the bottom edge to
        // the top.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, jw1.j(weather));
        gradientDrawable.setShape(0);
        return gradientDrawable;
    }

    public static ArrayList createGradientColors() {
        // Pairs of a colour string and an integer key, in ascending key order from -70 to 46. The
        // step is 5 up to -35 and 2 after it, with a 3-step to -32. Some neighbouring entries
        // repeat a colour.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LabelIndex("#83c9d8", -70));
        arrayList.add(new LabelIndex("#69c0d1", -65));
        arrayList.add(new LabelIndex("#69c0d1", -60));
        arrayList.add(new LabelIndex("#5f9cb6", -55));
        arrayList.add(new LabelIndex("#5e8caa", -50));
        arrayList.add(new LabelIndex("#5a7a9e", -45));
        arrayList.add(new LabelIndex("#5a7a9e", -40));
        arrayList.add(new LabelIndex("#5a7a9e", -35));
        arrayList.add(new LabelIndex("#593e6e", -32));
        arrayList.add(new LabelIndex("#593e6e", -30));
        arrayList.add(new LabelIndex("#884593", -28));
        arrayList.add(new LabelIndex("#985198", -26));
        arrayList.add(new LabelIndex("#a05a9d", -24));
        arrayList.add(new LabelIndex("#8e579d", -22));
        arrayList.add(new LabelIndex("#7d569d", -20));
        arrayList.add(new LabelIndex("#6b549e", -18));
        arrayList.add(new LabelIndex("#51559f", -16));
        arrayList.add(new LabelIndex("#5562a8", -14));
        arrayList.add(new LabelIndex("#617bb8", -12));
        arrayList.add(new LabelIndex("#759fd1", -10));
        arrayList.add(new LabelIndex("#84bde6", -8));
        arrayList.add(new LabelIndex("#8dd0f3", -6));
        arrayList.add(new LabelIndex("#addbef", -4));
        arrayList.add(new LabelIndex("#c0e2f0", -2));
        arrayList.add(new LabelIndex("#83c18c", 0));
        arrayList.add(new LabelIndex("#7dbc74", 2));
        arrayList.add(new LabelIndex("#71b973", 4));
        arrayList.add(new LabelIndex("#6dbb95", 6));
        arrayList.add(new LabelIndex("#65947f", 8));
        arrayList.add(new LabelIndex("#4e8d59", 10));
        arrayList.add(new LabelIndex("#75b360", 12));
        arrayList.add(new LabelIndex("#a2c96b", 14));
        arrayList.add(new LabelIndex("#c9d968", 16));
        arrayList.add(new LabelIndex("#e1eab8", 18));
        arrayList.add(new LabelIndex("#f5ee61", 20));
        arrayList.add(new LabelIndex("#f4e75f", 22));
        arrayList.add(new LabelIndex("#f4e75f", 24));
        arrayList.add(new LabelIndex("#f3bf54", 26));
        arrayList.add(new LabelIndex("#eda84f", 28));
        arrayList.add(new LabelIndex("#e68b4b", 30));
        arrayList.add(new LabelIndex("#e37947", 32));
        arrayList.add(new LabelIndex("#dc4b42", 34));
        arrayList.add(new LabelIndex("#dd573f", 36));
        arrayList.add(new LabelIndex("#dc5581", 38));
        arrayList.add(new LabelIndex("#c0609e", 40));
        arrayList.add(new LabelIndex("#c75197", 42));
        arrayList.add(new LabelIndex("#b54479", 44));
        arrayList.add(new LabelIndex("#9d3e4f", 46));
        return arrayList;
    }

    public static Bitmap loadAssetBitmap(Context context, String str) {
        AssetManager assets = context.getAssets();
        try {
            InputStream open = assets.open(str);
            // Only an IOException from opening or reading leads to the bundled fallback image. If
            // the data cannot be decoded, decodeStream returns null, and that null is passed on.
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            open.close();
            return decodeStream;
        } catch (IOException e) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_bg_app_w);
        }
    }

    public static String getCategoryName(int i, Context context) {
        String string;
        // -2 and 7 are checked before the switch. 0–6 map to the labels below, and any other value
        // gives "undefined".
        if (i != -2) {
            if (i != 7) {
                switch (i) {
                    case 0:
                        string = context.getString(R.string.game);
                        break;
                    case 1:
                        string = context.getString(R.string.audio);
                        break;
                    case 2:
                        string = context.getString(R.string.video);
                        break;
                    case 3:
                        string = context.getString(R.string.image);
                        break;
                    case 4:
                        string = context.getString(R.string.social);
                        break;
                    case 5:
                        string = context.getString(R.string.news);
                        break;
                    case 6:
                        string = context.getString(R.string.maps);
                        break;
                    default:
                        string = context.getString(R.string.undefined);
                        break;
                }
            } else {
                string = context.getString(R.string.productivity);
            }
        } else {
            string = context.getString(R.string.suggest);
        }
        return string;
    }

    public static String getShortMonthName(int i, Context context) {
        String string;
        // Indexes follow Calendar.MONTH, 0 = January; 11, and any value out of range, gives
        // December.
        switch (i) {
            case 0:
                string = context.getResources().getString(R.string.jan_nor);
                break;
            case 1:
                string = context.getResources().getString(R.string.feb_nor);
                break;
            case 2:
                string = context.getResources().getString(R.string.mar_nor);
                break;
            case 3:
                string = context.getResources().getString(R.string.apr_nor);
                break;
            case 4:
                string = context.getResources().getString(R.string.may_nor);
                break;
            case 5:
                string = context.getResources().getString(R.string.jun_nor);
                break;
            case 6:
                string = context.getResources().getString(R.string.jul_nor);
                break;
            case 7:
                string = context.getResources().getString(R.string.aug_nor);
                break;
            case 8:
                string = context.getResources().getString(R.string.sep_nor);
                break;
            case 9:
                string = context.getResources().getString(R.string.oct_nor);
                break;
            case 10:
                string = context.getResources().getString(R.string.nov_nor);
                break;
            default:
                string = context.getResources().getString(R.string.dec_nor);
                break;
        }
        return string;
    }

    public static String getShortDayName(int i, Context context) {
        String string;
        // Uses the same DAY_OF_WEEK numbering as getWeekdayName, with Sunday as the fallback.
        switch (i) {
            case 2:
                string = context.getResources().getString(R.string.mon_camel);
                break;
            case 3:
                string = context.getResources().getString(R.string.tue_camel);
                break;
            case 4:
                string = context.getResources().getString(R.string.wed_camel);
                break;
            case 5:
                string = context.getResources().getString(R.string.thu_camel);
                break;
            case 6:
                string = context.getResources().getString(R.string.fri_camel);
                break;
            case 7:
                string = context.getResources().getString(R.string.sat_camel);
                break;
            default:
                string = context.getResources().getString(R.string.sun_camel);
                break;
        }
        return string;
    }

    public static String getAppDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            // getExternalFilesDir returns null when shared storage is not available; a fixed path
            // built from the package name is used then.
            File externalFilesDir = context.getExternalFilesDir(null);
            return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : "/storage/emulated/0/Android/data/" + context.getPackageName();
        } else {
            // Below API 29 the path is built from the legacy external storage root.
            return Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName();
        }
    }

    public static String fetchUrlText(String str) {
        String str2 = "";
        StringBuilder stringBuilder = new StringBuilder(str2);
        BufferedReader bufferedReader = null;
        try {
            URL url = new URL(str);
            // Blocks until the whole body is read, so it must run off the main thread. On
            // Android's main thread the network call throws, and this method returns the empty
            // string.
            bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // readLine drops line endings, so the lines are joined with no separator:
                    // "a\nb" comes back as "ab".
                    stringBuilder.append(readLine);
                } else {
                    bufferedReader.close();
                    return stringBuilder.toString();
                }
            }
        } catch (Exception e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                }
            }
            // Every failure returns "", so the caller cannot tell an empty body from an error.
            return str2;
        }
    }

    public static String getCacheDir(Context context) {
        String str = "/cache";
        String stringBuilder = getAppDataDir(context) +
                str;
        File file = new File(stringBuilder);
        // mkdirs's result is ignored, so the path is returned even when the folder could not be
        // made.
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder;
    }

    public static String getCustomWidgetDir(Context context) {
        String str = "/custom_widget";
        // Same pattern as getCacheDir: the app data folder plus "/custom_widget", created on
        // demand.
        String stringBuilder = getAppDataDir(context) +
                str;
        File file = new File(stringBuilder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder;
    }

    public static String getIconAppDir(Context context) {
        String str = "/icon_app";
        // Same pattern: the app data folder plus "/icon_app".
        String stringBuilder = getAppDataDir(context) +
                str;
        File file = new File(stringBuilder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder;
    }

    public static String getThemeIconDir(Context context) {
        String str = "/theme_icon";
        // Same pattern: the app data folder plus "/theme_icon".
        String stringBuilder = getAppDataDir(context) +
                str;
        File file = new File(stringBuilder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder;
    }

    public static String getWallpaperDir(Context context) {
        String str = "/wallpaper";
        // Same pattern: the app data folder plus "/wallpaper".
        String stringBuilder = getAppDataDir(context) +
                str;
        File file = new File(stringBuilder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder;
    }

    public static String getFullMonthName(int i, Context context) {
        String string;
        // Uses the same 0-based Calendar.MONTH indexing as getShortMonthName, with December as the
        // fallback.
        switch (i) {
            case 0:
                string = context.getResources().getString(R.string.full_january);
                break;
            case 1:
                string = context.getResources().getString(R.string.full_february);
                break;
            case 2:
                string = context.getResources().getString(R.string.full_march);
                break;
            case 3:
                string = context.getResources().getString(R.string.full_april);
                break;
            case 4:
                string = context.getResources().getString(R.string.full_may);
                break;
            case 5:
                string = context.getResources().getString(R.string.full_june);
                break;
            case 6:
                string = context.getResources().getString(R.string.full_july);
                break;
            case 7:
                string = context.getResources().getString(R.string.full_august);
                break;
            case 8:
                string = context.getResources().getString(R.string.full_september);
                break;
            case 9:
                string = context.getResources().getString(R.string.full_october);
                break;
            case 10:
                string = context.getResources().getString(R.string.full_november);
                break;
            default:
                string = context.getResources().getString(R.string.full_december);
                break;
        }
        return string;
    }

    public static ConsentAnimator createPageTransformer(ItemSetting itemSetting, ViewBlur viewBlur, View... viewArr) {
        // 0 and 24 pick their own classes. Settings 1–18 and 25–30 pass setting−1 as the mode,
        // while 19–23 pass the setting unchanged. So mode 18 only comes from the default branch,
        // which covers any unknown setting. Every branch must return a subtype of ConsentAnimator.
        switch (itemSetting.pagerTransformer) {
            case 0:
                return new ConsentAnimator(viewBlur, viewArr);
            case 1:
                return new PageTransformer(viewBlur, viewArr, 0);
            case 2:
                return new PageTransformer(viewBlur, viewArr, 1);
            case 3:
                return new PageTransformer(viewBlur, viewArr, 2);
            case 4:
                return new PageTransformer(viewBlur, viewArr, 3);
            case 5:
                return new PageTransformer(viewBlur, viewArr, 4);
            case 6:
                return new PageTransformer(viewBlur, viewArr, 5);
            case 7:
                return new PageTransformer(viewBlur, viewArr, 6);
            case 8:
                return new PageTransformer(viewBlur, viewArr, 7);
            case 9:
                return new PageTransformer(viewBlur, viewArr, 8);
            case 10:
                return new PageTransformer(viewBlur, viewArr, 9);
            case 11:
                return new PageTransformer(viewBlur, viewArr, 10);
            case 12:
                return new PageTransformer(viewBlur, viewArr, 11);
            case 13:
                return new PageTransformer(viewBlur, viewArr, 12);
            case 14:
                return new PageTransformer(viewBlur, viewArr, 13);
            case 15:
                return new PageTransformer(viewBlur, viewArr, 14);
            case 16:
                return new PageTransformer(viewBlur, viewArr, 15);
            case 17:
                return new PageTransformer(viewBlur, viewArr, 16);
            case 18:
                return new PageTransformer(viewBlur, viewArr, 17);
            case 19:
                return new PageTransformer(viewBlur, viewArr, 19);
            case 20:
                return new PageTransformer(viewBlur, viewArr, 20);
            case 21:
                return new PageTransformer(viewBlur, viewArr, 21);
            case 22:
                return new PageTransformer(viewBlur, viewArr, 22);
            case 23:
                return new PageTransformer(viewBlur, viewArr, 23);
            case 24:
                return new CubeRotationTransformer(viewBlur, viewArr);
            case 25:
                return new PageTransformer(viewBlur, viewArr, 24);
            case 26:
                return new PageTransformer(viewBlur, viewArr, 25);
            case 27:
                return new PageTransformer(viewBlur, viewArr, 26);
            case 28:
                return new PageTransformer(viewBlur, viewArr, 27);
            case 29:
                return new PageTransformer(viewBlur, viewArr, 28);
            case 30:
                return new PageTransformer(viewBlur, viewArr, 29);
            default:
                return new PageTransformer(viewBlur, viewArr, 18);
        }
    }

    public static String formatDateLabel(Context context, long j) {
        String str = " - In";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(formatDate(context, j));
        // Appends the fixed suffix to formatDate's output, for example "<short month> 5, <year> -
        // In".
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String formatDate(Context context, long j) {
        String str = ", ";
        // Calendar.getInstance uses the device's default time zone and locale, so the same millis
        // can give a different day on another device.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getShortMonthName(instance.get(Calendar.MONTH), context));
        stringBuilder.append(" ");
        // The day is not padded: the 5th shows as "5", not "05".
        stringBuilder.append(instance.get(Calendar.DAY_OF_MONTH));
        stringBuilder.append(str);
        stringBuilder.append(instance.get(Calendar.YEAR));
        return stringBuilder.toString();
    }
}
