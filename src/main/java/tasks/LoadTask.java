/*
 * Rebuilds the particle effects of a ViewAnimBg in up to three passes of one Runnable, chosen by
 * kind and sharing the view's loading flag, particle list, weather code and counters. Kind 1
 * releases and clears the old effects, refills the list through addEffects, then posts a kind 2
 * task to the view. Kind 2 fades the view in only when view.appliedVersion still equals
 * view.updateCount, so a load overtaken by a newer one never shows. Kind 0 only clears loading and
 * hands off to doneWeatherLoadCheck.
 */
package tasks;

import android.content.Context;

import app.weather.effect.MoonEffect;
import app.weather.effect.RainEffect;
import app.weather.effect.SnowParticle;
import app.weather.effect.StarGlow;
import app.weather.effect.SunRotation;
import app.weather.effect.SunWithClouds;
import app.weather.effect.ThunderFlash;
import app.weather.effect.WeatherEffect;

import com.ralsarix.ilauncher.lite.weather.anim.ViewAnimBg;

/**
 * Rebuilds the animated weather background after new weather: kind 0 (faded out) starts the
 * load, kind 1 (worker thread) makes the effects for the weather code, kind 2 fades them in.
 */
public final class LoadTask implements Runnable {

    /**
     * Every pass reads and writes this view's fields; the task keeps no state of its own besides
     * kind.
     */
    public final ViewAnimBg view;
    public final int kind;

    public LoadTask(ViewAnimBg view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched, so any other kind runs the fade-in branch.
        switch (kind) {
            case 0:
                view.loading = false;
                view.doneWeatherLoadCheck();
                break;
            case 1:
                // Each old effect gets its release call before the list is emptied, since clear()
                // alone only drops the references.
                for (WeatherEffect effect : view.particles) {
                    effect.release();
                }
                view.particles.clear();
                // The code is read when this pass runs, so a weather code set after the load began
                // is the one drawn.
                addEffects(view, view.getContext(), view.weatherCode);
                // View.post queues the fade-in on the view's UI thread instead of running it on
                // this thread.
                view.post(new LoadTask(view, 2));
                break;
            default:
                // A newer weather update started its own load meanwhile.
                if (view.appliedVersion == view.updateCount) {
                    view.loading = false;
                    view.animate().alpha(1.0f).setDuration(500L).start();
                    view.animator.start();
                }
                break;
        }
    }

    // OpenWeather condition groups: 2xx thunder, 3xx drizzle, 5xx rain, 6xx snow, 7xx haze,
    // 800 clear, 801-802 a few clouds, 803-804 overcast.
    public static void addEffects(ViewAnimBg view, Context context, int code) {
        // Integer division picks the group, e.g. 502 / 100 = 5 (rain) and 741 / 100 = 7, which
        // falls to the last branch.
        int group = code / 100;
        if (group == 2 || group == 3 || group == 5) {
            // Drizzle gets 4 coloured particles and 20 drops; thunder and rain get 6 and 45.
            view.addColoredParticles(group == 3 ? 4 : 6);
            for (int i = 0; i < (group == 3 ? 20 : 45); i++) {
                view.particles.add(new RainEffect(context, 216, 30, view.weather));
            }
            if (group == 2) {
                view.particles.add(new ThunderFlash(context, view.weather));
            }
        } else if (group == 6) {
            view.addColoredParticles(3);
            for (int i = 0; i < 60; i++) {
                view.particles.add(new SnowParticle(context, view.weather));
            }
        } else if (code == 800 || code == 801 || code == 802) {
            // By night any of 800-802 shows the moon and 40 stars; by day only 800 uses
            // SunRotation.
            if (view.night) {
                view.particles.add(new MoonEffect(context, view.weather));
                for (int i = 0; i < 40; i++) {
                    view.particles.add(new StarGlow(context));
                }
            } else {
                view.particles.add(code == 800 ? new SunRotation(context, view.weather) : new SunWithClouds(context, view.weather));
            }
            // 801 and 802 add 2 coloured particles on top, by day or night.
            if (code != 800) {
                view.addColoredParticles(2);
            }
        } else {
            // Reached by 7xx, 803, 804 and any code outside the groups above, e.g. 900.
            view.addColoredParticles(6);
        }
    }
}
