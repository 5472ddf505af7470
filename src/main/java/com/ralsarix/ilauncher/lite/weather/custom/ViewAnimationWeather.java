/*
 * View that keeps a public Weather reference and has only the XML-inflation constructor; it adds
 * no drawing of its own.
 */
package com.ralsarix.ilauncher.lite.weather.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

public class ViewAnimationWeather extends View {
    public Weather weather;

    public ViewAnimationWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
