/*
 * Builds a weather screen entirely in the constructor: a header, a scroll view placed below the
 * header's subtitle, and a vertical column of cards inside it. Side margins, gaps, spacers and row
 * heights all scale with screen width. For a width of 1080 px, side margins are 54 px and gaps are
 * 30 px, because 1080/35 truncates to 30. The three two-card rows are 507, 432 and 486 px tall,
 * and the bottom spacer is 270 px. The cards list keeps the eleven card views in screen order,
 * from alerts through pressure. forecastView is kept outside that list.
 */
package com.ralsarix.ilauncher.lite.weather.custom;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.gms.internal.ads.us0;

import java.util.ArrayList;

import builder.HeaderLayout;

import app.weather.widget.AlertsView;
import app.weather.widget.FeelsLikeView;
import app.weather.widget.HumidityView;
import app.weather.widget.PressureView;
import app.weather.widget.SunTimesView;
import app.weather.widget.UvIndexCard;
import app.weather.widget.VisibilityCard;
import app.weather.widget.DailyForecastList;
import app.weather.widget.HourlyForecastView;
import app.weather.widget.UvIndexView;
import app.weather.widget.RainView;

import ads.NativeAdContainer;

public class ViewWeather extends RelativeLayout {
    public NativeAdContainer forecastView;
    public ArrayList cards = new ArrayList();
    public HeaderLayout headerView;
    public LinearLayout container;

    public ViewWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.headerView = new HeaderLayout(context, this);
        ScrollView scrollView = new ScrollView(context);
        new us0(scrollView, this.headerView);
        // -1 by -1 means MATCH_PARENT for both width and height.
        LayoutParams list = new LayoutParams(-1, -1);
        // The scroll view goes under the header's subtitle view, matched by that view's id.
        list.addRule(RelativeLayout.BELOW, this.headerView.subtitleView.getId());
        this.addView(scrollView, list);
        this.container = new LinearLayout(context);
        // Mode 0 is Context.MODE_PRIVATE. A stored top offset of zero or less leaves the column
        // without top padding.
        SharedPreferences sharedPreferences = context.getSharedPreferences("iLauncher", 0);
        int defaultValue = sharedPreferences.getInt("size_top", 0);
        if (defaultValue > 0) {
            container.setPadding(0, defaultValue, 0, 0);
        }

        this.container.setOrientation(LinearLayout.VERTICAL);
        // Animates the column when a child is added or its visibility changes, for example when a
        // GONE or INVISIBLE card is shown.
        this.container.setLayoutTransition(new LayoutTransition());
        scrollView.addView(this.container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View alertsView = new AlertsView(context);
        // GONE takes up no space in the column until it is shown.
        alertsView.setVisibility(View.GONE);
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(alertsView, marginLayoutParams);
        this.cards.add(alertsView);
        View hourlyForecastView = new HourlyForecastView(context);
        // INVISIBLE keeps the card's space reserved, so the layout does not shift when it appears.
        hourlyForecastView.setVisibility(View.INVISIBLE);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(hourlyForecastView, marginLayoutParams);
        this.cards.add(hourlyForecastView);

        // Placed between the hourly and daily cards, GONE at first, and not added to cards.
        this.forecastView = new NativeAdContainer(this.getContext());
        this.forecastView.setVisibility(View.GONE);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(this.forecastView, marginLayoutParams);
        View dailyForecastList = new DailyForecastList(context);
        dailyForecastList.setVisibility(View.INVISIBLE);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(dailyForecastList, marginLayoutParams);
        this.cards.add(dailyForecastList);

        // The first and second rows are 47% of the screen width tall.
        int height = screenWidth * 47 / 100;
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(firstRow, marginLayoutParams);
        View uvIndexCard = new UvIndexCard(context);
        uvIndexCard.setVisibility(View.INVISIBLE);
        // Width 0 with weight 1 on both cards splits the row equally, after the fixed square
        // spacer between them is taken out.
        firstRow.addView(uvIndexCard, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        firstRow.addView(new View(context), screenWidth / 35, screenWidth / 35);
        this.cards.add(uvIndexCard);
        View sunTimesView = new SunTimesView(context);
        sunTimesView.setVisibility(View.INVISIBLE);
        firstRow.addView(sunTimesView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        this.cards.add(sunTimesView);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(layout, marginLayoutParams);
        View uvIndexView = new UvIndexView(context);
        uvIndexView.setVisibility(View.INVISIBLE);
        layout.addView(uvIndexView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        this.cards.add(uvIndexView);
        layout.addView(new View(context), screenWidth / 35, screenWidth / 35);
        View rainView = new RainView(context);
        rainView.setVisibility(View.INVISIBLE);
        layout.addView(rainView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        this.cards.add(rainView);

        // The third row is 40% of the screen width tall.
        height = screenWidth * 40 / 100;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(layout, marginLayoutParams);
        View feelsLike = new FeelsLikeView(context);
        feelsLike.setVisibility(View.INVISIBLE);
        layout.addView(feelsLike, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        layout.addView(new View(context), screenWidth / 35, screenWidth / 35);
        this.cards.add(feelsLike);
        View humidityView = new HumidityView(context);
        humidityView.setVisibility(View.INVISIBLE);
        layout.addView(humidityView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        this.cards.add(humidityView);
        // The fourth row is 45% of the screen width tall.
        height = screenWidth * 45 / 100;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        marginLayoutParams.setMargins(screenWidth / 20, 0, screenWidth / 20, screenWidth / 35);
        this.container.addView(layout, marginLayoutParams);
        View visibilityCard = new VisibilityCard(context);
        visibilityCard.setVisibility(View.INVISIBLE);
        layout.addView(visibilityCard, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        this.cards.add(visibilityCard);
        layout.addView(new View(context), screenWidth / 35, screenWidth / 35);
        View pressureView = new PressureView(context);
        pressureView.setVisibility(View.INVISIBLE);
        // Added to cards before it is placed in the row, which still keeps it last in the list,
        // matching its position on screen.
        this.cards.add(pressureView);
        layout.addView(pressureView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // Empty space below the last row, a quarter of the screen width tall.
        this.container.addView(new View(context), LayoutParams.MATCH_PARENT, screenWidth / 4);
    }

}
