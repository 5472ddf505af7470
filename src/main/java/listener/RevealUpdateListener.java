/*
 * Each animator frame drives one of five targets, chosen by kind: the splash progress bar and
 * percent text, a fake drag of a pager in two different owners, an icon redraw, or one step of the
 * weather particles. Kind 2 and unknown kinds do nothing. The fake-drag kinds keep the last
 * animated value in their target, so each frame drags only the difference.
 */
package listener;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

import app.consent.ConsentAnimator;
import app.icon.draw.AppIconView;
import app.weather.effect.WeatherEffect;

import com.ralsarix.ilauncher.lite.activity.ActivitySplash;
import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;
import com.ralsarix.ilauncher.lite.weather.anim.ViewAnimBg;

/**
 * Animator update listener; kind picks what the value drives and target is the owner
 * (1 ActivitySplash with the screen size as extra, 3 ActivityPagerTransformer, 4 AppIconView,
 * 5 ConsentAnimator, 6 ViewAnimBg).
 */
public final class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public RevealUpdateListener(Object target, int kind) {
        // With no extra, only kind 1 would need one.
        this(target, kind, null);
    }

    public RevealUpdateListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1: {
                ActivitySplash splash = (ActivitySplash) target;
                float progress = (Float) animation.getAnimatedValue();
                splash.progressView.setPro(progress);
                // The percent is truncated: a progress of 0.456 shows 45%.
                splash.progressText.setText((int) (progress * 100.0f) + "%");
                // The real screen size and the bar insets are stored once for the launcher's layouts.
                Point size = (Point) extra;
                SharedPreferences prefs = splash.getSharedPreferences("iLauncher", 0);
                WindowInsets insets = splash.mainView.getRootWindowInsets();
                // The sizes are written only when the stored height differs and the insets report
                // a nonzero top bar. Once a write has happened, later frames skip it.
                if (prefs.getInt("size_screen", -1) != size.y && insets != null && insets.getSystemWindowInsetTop() > 0) {
                    prefs.edit().putInt("size_screen", size.y)
                            .putInt("size_status", insets.getSystemWindowInsetTop())
                            .putInt("size_navi", insets.getSystemWindowInsetBottom()).apply();
                }
                break;
            }
            case 3: {
                // Drags the preview pager by the step since the last frame; transformerIndex holds
                // the last value.
                ActivityPagerTransformer activity = (ActivityPagerTransformer) target;
                int value = (Integer) animation.getAnimatedValue();
                // Fraction 0 marks a start or restart, so the stored value resets and the first
                // frame does not drag by a stale amount.
                if (animation.getAnimatedFraction() == 0.0f) {
                    activity.transformerIndex = 0;
                }
                // The drag is by the last value minus the new one: last 100 and value 160 drag by
                // -60.
                activity.viewPager.fakeDragBy(activity.transformerIndex - value);
                activity.transformerIndex = value;
                break;
            }
            case 4: {
                AppIconView iconView = (AppIconView) target;
                iconView.refreshContent();
                iconView.invalidate();
                break;
            }
            case 5: {
                ConsentAnimator slide = (ConsentAnimator) target;
                // The float is truncated to whole pixels before the step; the drag here is new
                // minus last, the opposite sign of kind 3.
                int value = (int) (float) (Float) animation.getAnimatedValue();
                if (animation.getAnimatedFraction() == 0.0f) {
                    slide.currentPage = 0;
                }
                ((ViewPager2) slide.pageViews).fakeDragBy(value - slide.currentPage);
                slide.currentPage = value;
                break;
            }
            case 6: {
                ViewAnimBg view = (ViewAnimBg) target;
                // Every particle advances once, and then the view redraws once.
                for (WeatherEffect effect : view.particles) {
                    effect.update();
                }
                view.invalidate();
                break;
            }
            default:
                // Kind 2 and any unknown kind ignore the frame.
                break;
        }
    }
}
