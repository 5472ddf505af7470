/*
 * Draws an animated weather background made of cloud particles. setDataWeather accepts weather
 * data only when both its current and daily lists are present and non-empty, counts the update,
 * and fades the view out before handing off to LoadTask mode 0. doneWeatherLoadCheck reads the
 * condition id and day or night from the first current-weather entry, records which update it is
 * loading, and runs LoadTask mode 1 on a new thread. The loading flag is shared with onDraw, which
 * skips the particles while it is set. A one-second, endlessly repeating animator reports each
 * frame to a RevealUpdateListener.
 */
package com.ralsarix.ilauncher.lite.weather.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.applovin.exoplayer2.l.a0_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.utils.weather.item.Weather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import tasks.LoadTask;

import app.weather.effect.CloudEffect;
import app.weather.effect.WeatherEffect;

import listener.RevealUpdateListener;

public class ViewAnimBg extends View {
    /**
     * Zero, used as the animator's start value, as the insertion index and list index, and as the
     * loop start.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Condition id of the first current-weather entry, captured when a load starts.
     */
    public int weatherCode;
    /**
     * True when that entry's icon string contains "n" anywhere, which also selects the darker
     * palette in addColoredParticles.
     */
    public boolean night;
    public boolean loading;
    /**
     * Value of updateCount at the moment the most recent load began, so it can be compared with
     * later updates.
     */
    public int appliedVersion;
    public ItemWeather weather;
    public ArrayList<WeatherEffect> particles = new ArrayList<>();
    /**
     * Raised once for each accepted call to setDataWeather; rejected data leaves it unchanged.
     */
    public int updateCount;
    public Handler handler = new Handler(new a0_2(this, 10));
    public ValueAnimator animator;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewAnimBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The value runs linearly from 0 to 1 once a second, and a repeat count of -1
        // (ValueAnimator.INFINITE) makes it loop until it is cancelled.
        animator = ValueAnimator.ofFloat(DEFAULT_VALUE, 1f);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000L);
        animator.addUpdateListener(new RevealUpdateListener(ViewAnimBg.this, 6));
    }

    /**
     * Night draws from grays between #909090 and #afafaf, and day from lighter grays up to
     * #f0f0f0, so night clouds come out darker.
     */
    public final void addColoredParticles(int n) {
        int[] colors = night ? new int[]{
                Color.parseColor("#aaaaaa"),
                Color.parseColor("#aeaeae"),
                Color.parseColor("#999999"),
                Color.parseColor("#909090"),
                Color.parseColor("#a0a0a0"),
                Color.parseColor("#acacac"),
                Color.parseColor("#afafaf"),
                Color.parseColor("#929292"),
        } : new int[]{
                Color.parseColor("#f0f0f0"),
                Color.parseColor("#aaaaaa"),
                Color.parseColor("#bbbbbb"),
                Color.parseColor("#c0c0c0"),
                Color.parseColor("#d0d0d0"),
                Color.parseColor("#e0e0e0"),
                Color.parseColor("#afafaf"),
                Color.parseColor("#dfdfdf")
        };
        addParticles(n, colors);
    }

    /**
     * Appends n clouds to particles without clearing the ones already there, and n of zero or less
     * adds nothing. The pool holds 19 entries: 12 small shapes at the front, the 5 shuffled
     * shapes, then c2 and c21. Indexes are drawn uniformly, so each small shape comes up 3 times
     * in 19 and every other shape 1 time in 19.
     */
    public final void addParticles(int n, int[] colors) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.drawable.c10);
        arrayList.add(R.drawable.c11);
        arrayList.add(R.drawable.c12);
        arrayList.add(R.drawable.c13);
        arrayList.add(R.drawable.c14);
        Collections.shuffle(arrayList);

        // The small cloud shapes are added three times so they are picked more often
        arrayList.add(DEFAULT_VALUE, R.drawable.c111);
        arrayList.add(DEFAULT_VALUE, R.drawable.c112);
        arrayList.add(DEFAULT_VALUE, R.drawable.c113);
        arrayList.add(DEFAULT_VALUE, R.drawable.c114);
        arrayList.add(DEFAULT_VALUE, R.drawable.c111);
        arrayList.add(DEFAULT_VALUE, R.drawable.c112);
        arrayList.add(DEFAULT_VALUE, R.drawable.c113);
        arrayList.add(DEFAULT_VALUE, R.drawable.c114);
        arrayList.add(DEFAULT_VALUE, R.drawable.c111);
        arrayList.add(DEFAULT_VALUE, R.drawable.c112);
        arrayList.add(DEFAULT_VALUE, R.drawable.c113);
        arrayList.add(DEFAULT_VALUE, R.drawable.c114);

        arrayList.add(R.drawable.c2);
        arrayList.add(R.drawable.c21);

        Random random = new Random();
        for (int i = DEFAULT_VALUE; i < n; i++) {
            // The first float is 0.01 plus a whole number of hundredths from 0 to 11, giving 0.01
            // to 0.12. The int is 100 plus 0 to 155, giving 100 to 255. The color is one entry of
            // the palette chosen at random.
            particles.add(new CloudEffect(this.getContext(),
                    0.01f + random.nextInt(12) / 100.0f,
                    arrayList.get(random.nextInt(arrayList.size())),
                    random.nextInt(256 - 100) + 100,
                    colors[random.nextInt(colors.length)],
                    this.weather
            ));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Particles are drawn only while no load runs. doneWeatherLoadCheck sets loading while the
        // worker rebuilds them, and LoadTask clears it when they fade in.
        if (!this.loading)
            for (WeatherEffect effect : particles)
                effect.draw(canvas);
    }

    /**
     * Starts a load unless one is running. It needs weather set with a non-empty current
     * weather list, or the first get() fails.
     */
    public final void doneWeatherLoadCheck() {
        if (!this.loading) {
            // Both reads use entry 0 of the current weather list, so the list must hold at least
            // one element.
            this.weatherCode = ((Weather) this.weather.getCurrent().getWeather().get(DEFAULT_VALUE)).getId();
            this.night = ((Weather) this.weather.getCurrent().getWeather().get(DEFAULT_VALUE)).getIcon().contains("n");
            // Records which update this load serves before loading is set and the worker starts.
            this.appliedVersion = this.updateCount;
            // Set before the thread starts, so a second call returns at once and onDraw stops
            // drawing particles right away.
            this.loading = true;
            new Thread(new LoadTask(this, 1)).start();
        }
    }

    public void setDataWeather(ItemWeather weather) {
        // The reference is stored even when the checks below fail, and that includes null. Only
        // complete data starts the fade and the load.
        this.weather = weather;
        if (weather != null && weather.getCurrent() != null && weather.getCurrent().getWeather() != null
                && weather.getCurrent().getWeather().size() != DEFAULT_VALUE && weather.getDaily() != null
                && weather.getDaily().size() != DEFAULT_VALUE) {
            ++this.updateCount;
            // Stops the frame updates before the view fades out.
            if (this.animator.isRunning())
                this.animator.cancel();
            // Fades to fully transparent over 500 ms, and LoadTask mode 0 runs only after the fade
            // ends.
            animate().alpha(0f).setDuration(500L).withEndAction(new LoadTask(this, 0)).start();
        }
    }

    /**
     * Returns a new list of the five larger cloud shapes in random order, with each shape
     * appearing exactly once.
     */
    public static ArrayList createShuffledDrawableList() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.drawable.c10);
        arrayList.add(R.drawable.c11);
        arrayList.add(R.drawable.c12);
        arrayList.add(R.drawable.c13);
        arrayList.add(R.drawable.c14);
        Collections.shuffle(arrayList);
        return arrayList;
    }

}
