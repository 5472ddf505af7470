/*
 * Checks that the apply-theme screen ignores back and relaunches the home screen only after its
 * delay, by moving the main looper's clock to just before and just after that point.
 */
package com.ralsarix.ilauncher.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {
    @Test
    public void relaunchesHomeAfterTheDelay() {
        // Read before setup so the waits below count from the screen's creation, not from when
        // setup returned.
        long start = SystemClock.uptimeMillis();
        ActivityApplyTheme screen = Robolectric.buildActivity(ActivityApplyTheme.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityApplyTheme.class)).setup().get();
        screen.onBackPressed();
        // Idles only what is left of 2400 ms after whatever setup used; the next 200 ms bring the
        // home intent, so the delay lies between 2400 and 2600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2400 - SystemClock.uptimeMillis()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }
}
