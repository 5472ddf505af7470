/*
 * Static helpers that read and write launcher state in the private "iLauncher" shared preferences
 * file. Flags and sizes are stored as primitives with defaults. Weather, search history and the
 * settings object are stored as Gson JSON strings and decoded with type tokens. Readers fall back
 * to a default when a key is missing, and the save methods replace the whole JSON value through an
 * asynchronous apply.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import typetoken.TypeToken;

public abstract class PrefsHelper
{
    /**
     * Stale means the calendar day or the hour differs from the saved load time. Example: loaded
     * at 10:55 and checked at 11:05, the hours differ, so it is stale after ten minutes. The year
     * is not compared, so a load at the same day and hour a year earlier counts as fresh.
     */
    public static boolean isWeatherStale(Activity activity)
    {
        long timeLoad = activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getLong("time_load_weathers", 0);
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // The current day and hour are read first because setTimeInMillis overwrites the same
        // Calendar.
        calendar.setTimeInMillis(timeLoad);
        int savedDay = calendar.get(Calendar.DAY_OF_YEAR);
        int savedHour = calendar.get(Calendar.HOUR_OF_DAY);
        return (currentDay != savedDay || currentHour != savedHour);
    }

    public static boolean isBadgeEnabled(Context context)
    {
        return context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getBoolean("ena_notification_badges", false);
    }

    public static ItemWeather getWeather(Context context)
    {
        String encodeWeather = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getString("item_weather", "");
        // An empty string means nothing was saved. A string that fails to parse is swallowed and
        // also yields null.
        if (!encodeWeather.isEmpty())
        {
            try
            {
                Type type = new WeatherTypeToken().type;
                return new Gson().fromJson(encodeWeather, type);
            }
            catch (Exception ignore)
            {
            }
        }
        return null;
    }

    public static ArrayList getSearchHistory(MainActivity activity)
    {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("arr_history_search", "");
        // Parse errors are not caught here and reach the caller. Only a JSON null falls back to an
        // empty list.
        if (!data.isEmpty())
        {
            TypeToken typeToken = new SearchHistoryListTypeToken();
            ArrayList itemSearches = new Gson().fromJson(data, typeToken.type);
            if (itemSearches != null)
            {
                return itemSearches;
            }
        }
        return new ArrayList<>();
    }

    public static ItemSetting getAppSetting(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("setting_app", "");
        if (!data.isEmpty())
        {
            TypeToken typeToken = new ItemSettingTypeToken();
            ItemSetting itemSearches = new Gson().fromJson(data, typeToken.type);
            if (itemSearches != null)
            {
                return itemSearches;
            }
        }
        // When no setting is stored, a fresh ItemSetting with its own defaults is returned.
        return new ItemSetting();
    }

    public static boolean isTempEnabled(Context context)
    {
        return context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getBoolean("temp_value", true);
    }

    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The display height is only the fallback; a stored size_screen value takes precedence.
        return context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getInt("size_screen", displayMetrics.heightPixels);
    }

    public static int getStatusSize(Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The default is a fifteenth of the screen width, for example 72 px on a 1080 px wide
        // display; getNavigationSize uses the same default.
        return context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getInt("size_status", displayMetrics.widthPixels / 15);
    }

    public static int getNavigationSize(Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE).getInt("size_navi", displayMetrics.widthPixels / 15);
    }

    public static void saveSearchHistory(Context context, ArrayList list)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
        String data = new Gson().toJson(list);
        sharedPreferences.edit().putString("arr_history_search", data).apply();
    }

    public static void saveAppSetting(Context context, ItemSetting setting)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
        String data = new Gson().toJson(setting);
        sharedPreferences.edit().putString("setting_app", data).apply();
    }
}
