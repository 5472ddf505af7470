/*
 * Opens the page-transition picker, taps a transition in its icon list, and checks that done saves
 * the choice and broadcasts a setting change carrying 5 under mykeyweather, while back saves and
 * sends nothing. open() builds the activity and then lets the looper run a fixed 200 ms so the
 * list is laid out before tapIcon() looks up a row.
 */
package com.ralsarix.ilauncher.lite.activity.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PagerTransformerTest {
    Application app = RuntimeEnvironment.getApplication();

    ActivityPagerTransformer open() throws Exception {
        ActivityPagerTransformer screen = Robolectric.buildActivity(ActivityPagerTransformer.class, new Intent(app, ActivityPagerTransformer.class)).setup().get();
        // A condition that is never true makes idle() run all 10 steps of 20 ms.
        Screens.idle(() -> false, 200);
        return screen;
    }

    void tapIcon(ActivityPagerTransformer screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_icon);
        // findViewHolderForLayoutPosition gives null for rows not laid out, so the position must
        // be on screen.
        list.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.im_item_icon).performClick();
    }

    @Test
    public void doneSavesTheTransitionAndSendsKind5() throws Exception {
        ActivityPagerTransformer screen = open();
        assertEquals(31, screen.transformerAdapter.getItemCount());
        tapIcon(screen, 2);
        assertEquals(2, screen.transformerAdapter.selectedPosition);
        Screens.idle(() -> false, 1200);
        screen.findViewById(R.id.tv_done).performClick();
        assertEquals(2, PrefsHelper.getAppSetting(app).pagerTransformer);
        assertEquals(5, Screens.lastChange(app).getIntExtra("mykeyweather", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backSavesNothing() throws Exception {
        ActivityPagerTransformer screen = open();
        tapIcon(screen, 2);
        screen.findViewById(R.id.im_back).performClick();
        assertTrue(screen.isFinishing());
        // Zero is what reads back when nothing was saved, since this test writes no earlier
        // choice.
        assertEquals(0, PrefsHelper.getAppSetting(app).pagerTransformer);
        assertNull(Screens.lastChange(app));
    }
}
