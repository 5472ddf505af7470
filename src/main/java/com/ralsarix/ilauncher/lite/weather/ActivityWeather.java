/*
 * Runs a full-screen weather screen made of a gradient background view, an animation view and a
 * weather view, all drawn edge to edge. onCreate wires up these views, calls weatherProvider with
 * a fallback action and registers a time-tick receiver. showWeather takes an ItemWeather that may
 * be null. It cross-fades the background, fills the header and detail cards, may load a native ad
 * into the forecast container, and passes the data to the animation view. onPause and onResume
 * stop and restart the animator. onDestroy releases the effects, the current ad and the receiver
 * registered in onCreate.
 */
package com.ralsarix.ilauncher.lite.weather;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.t_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.internal.ads.jw1;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.Daily;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.utils.weather.item.Temp;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;
import com.ralsarix.ilauncher.lite.weather.anim.ViewAnimBg;
import com.ralsarix.ilauncher.lite.weather.custom.ViewAnimationWeather;
import com.ralsarix.ilauncher.lite.weather.custom.ViewWeather;

import receiver.ActionReceiver;

import listener.VisibilityChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;

import app.home.LauncherUtils;
import app.home.PrefsHelper;

import builder.HeaderLayout;

import ads.NativeAdListener;
import ads.NativeAdContainer;

import text.AutoSizeTextView;

import app.picker.adapters.AdFallbackAction;

import app.ads.settings.AdsPrefs;

import app.weather.effect.WeatherEffect;

import app.weather.widget.WeatherDetailView;

public class ActivityWeather extends AppCompatActivity {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    /**
     * Filled from Calendar.HOUR, which gives the 12-hour clock value 0–11, not 0–23.
     */
    public int hourOfDay;
    public t_2 weatherProvider;

    public ViewWeather weatherView;

    public ViewAnimationWeather bgView;
    public ViewAnimBg animView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content extends under the status and navigation bars, and both bars are then made
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new VisibilityChangeListener(decorView, 3));
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_weather);

        bgView = findViewById(R.id.v_bg);
        animView = findViewById(R.id.v_anim);
        weatherView = findViewById(R.id.v_weather);

        hourOfDay = Calendar.getInstance().get(Calendar.HOUR);
        weatherProvider = new t_2(this);
        weatherProvider.a(true, new AdFallbackAction(this, 8));

        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered only to receivers registered in code, once per minute;
        // this registration is undone in onDestroy.
        registerReceiver(timeTickReceiver, filter);
    }

    public final ActionReceiver timeTickReceiver = new ActionReceiver(this, 7);

    public final void showWeather(ItemWeather itemWeather) {
        if (itemWeather != null) {
            // The ad loads only while ads are not removed and the forecast container is still
            // hidden; making it visible first means a later call never starts a second load.
            if (!AdsPrefs.isRemoveAds(this) && weatherView.forecastView.getVisibility() == View.GONE) {
                weatherView.forecastView.setVisibility(View.VISIBLE);
                NativeAdContainer adContainer = weatherView.forecastView;
                adContainer.loader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", adContainer.getContext());
                adContainer.loader.setNativeAdListener(new NativeAdListener(adContainer));
                adContainer.loader.loadAd();
            }
        }

        Weather weather = null;
        if (itemWeather != null) {
            // Only the first entry of the current weather list drives the background.
            if (itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && itemWeather.getCurrent().getWeather().size() > 0) {
                weather = (Weather) itemWeather.getCurrent().getWeather().get(0);
            }
        }

        // cross-fade from the previous weather background to the new one
        GradientDrawable oldBackground = LauncherUtils.createWeatherGradient(bgView.getContext(), bgView.weather);
        // bgView.weather is updated after the fade starts, so the next call fades from this
        // background. With no weather, the previous gradient is set again without a fade.
        if (weather != null) {
            GradientDrawable newBackground = LauncherUtils.createWeatherGradient(bgView.getContext(), weather);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldBackground, newBackground});
            transition.setCrossFadeEnabled(true);
            bgView.setBackground(transition);
            transition.startTransition(1000);
            bgView.weather = weather;
        } else {
            bgView.setBackground(oldBackground);
        }

        if (itemWeather != null) {
            HeaderLayout header = weatherView.headerView;
            // The header is filled only when current data is present and both daily and hourly
            // lists have entries. Otherwise dataLayout keeps its previous visibility.
            if (itemWeather.getCurrent() != null && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
                header.degreeView.setVisibility(View.VISIBLE);
                TextView nameText = header.head;
                if (itemWeather.getName() != null) {
                    nameText.setText(itemWeather.getName());
                } else if (itemWeather.getTimezone() != null) {
                    nameText.setText(itemWeather.getTimezone());
                } else {
                    nameText.setText(R.string.unknown);
                }
                // High and low temperatures come from the first daily entry.
                Temp temp = ((Daily) itemWeather.getDaily().get(0)).getTemp();
                AutoSizeTextView highLowText = (AutoSizeTextView) header.colorSchemes;
                highLowText.setText("H:" + jw1.K(highLowText.getContext(), temp.getMax()) + "  L:" + jw1.K(highLowText.getContext(), temp.getMin()));
                StringBuilder builder = new StringBuilder();
                Context context = highLowText.getContext();
                float temperature = itemWeather.getCurrent().getTemp();
                // When the preference is on, the stored value is shown rounded; otherwise it is
                // treated as Celsius and converted, e.g. 20 becomes round(68.0) = 68.
                builder.append(PrefsHelper.isTempEnabled(context) ? "" + Math.round(temperature) : "" + Math.round(temperature * 1.8F + 32.0F));
                header.temperatureView.setText(builder.toString());
                // temperatureView gets the number alone, while the subtitle also gets a degree
                // sign, a separator and the description.
                builder.append("\u00b0  |  ");
                if (itemWeather.getCurrent().getWeather() != null && itemWeather.getCurrent().getWeather().size() > 0) {
                    Weather currentWeather = (Weather) itemWeather.getCurrent().getWeather().get(0);
                    ((AutoSizeTextView) header.intent).setText(currentWeather.getDescription());
                    builder.append(currentWeather.getDescription());
                }
                header.subtitleView.setText(builder.toString());
                View root = header.container;
                // the header height is cached in preferences once it is known
                if ((header.shareState = root.getContext().getSharedPreferences("iLauncher", 0).getInt("size_top", 0)) == 0) {
                    if (root.getHeight() > 0) {
                        header.shareState = root.getHeight();
                    } else {
                        header.shareState = root.getResources().getDisplayMetrics().widthPixels * 5 / 12;
                    }
                    Context rootContext = root.getContext();
                    int sizeTop = header.shareState;
                    rootContext.getSharedPreferences("iLauncher", 0).edit().putInt("size_top", sizeTop).apply();
                }
            }
            // Runs even when the header block above was skipped, so the top padding uses whatever
            // shareState held from an earlier call.
            weatherView.container.setPadding(0, weatherView.headerView.shareState, 0, 0);
            // Every card is made visible and gets the same ItemWeather.
            for (WeatherDetailView detailView : (ArrayList<WeatherDetailView>) weatherView.cards) {
                detailView.setVisibility(View.VISIBLE);
                detailView.setWeatherCurrent(itemWeather);
            }
        }
        // Runs for null data as well, so the animation view always receives the latest value.
        animView.setDataWeather(itemWeather);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The animator is cancelled only if it is running, and onResume starts it only if it is
        // not, so the pair can be called repeatedly.
        if (animView.animator.isRunning()) {
            animView.animator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!animView.animator.isRunning()) {
            animView.animator.start();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Each effect is released before the activity goes away; a change to the list during
            // the loop ends it early.
            for (WeatherEffect effect : (ArrayList<WeatherEffect>) animView.particles) {
                effect.release();
            }
        } catch (ConcurrentModificationException e) {
            // the effect list may change while it is being released; ignored
        }

        NativeAdContainer adContainer = weatherView.forecastView;
        MaxAd nativeAd = adContainer.currentAd;
        if (nativeAd != null) {
            adContainer.loader.destroy(nativeAd);
        }
        // Matches the registerReceiver call in onCreate; unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(timeTickReceiver);
        super.onDestroy();
    }
}
