/*
 * Steps through the two-page first-run guide by tapping the pager's next and back buttons,
 * checking the page number, button texts, back visibility, the policy line's text and link, and
 * the hand-off to settings. find() locates the pager in the activity's view tree, and settle()
 * lets page changes play out before view states are read. The controller is reached by casting the
 * pager's listener to GuideController.
 */
package com.ralsarix.ilauncher.lite.activity.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import guide.GuideController;
import guide.GuidePager;

@RunWith(RobolectricTestRunner.class)
public class ActivityGuildTest {

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match, or null when no view in the tree has the type.
     */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    void settle() {
        // 800 ms of looper time, enough in these tests for a page change's view updates to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void nextTwiceFinishesTheGuideIntoSettings() {
        ActivityGuild guild = Robolectric.buildActivity(ActivityGuild.class).setup().get();
        GuidePager pager = find(guild.findViewById(R.id.rl_main), GuidePager.class);
        pager.nextButton.performClick();
        settle();
        assertEquals(1, pager.page);
        assertEquals(guild.getString(R.string.start), pager.nextButton.getText().toString());
        assertNull(shadowOf(guild).getNextStartedActivity());
        pager.nextButton.performClick();
        // The second next, on the last page, clears the first-open flag that the splash reads and
        // starts settings.
        assertFalse(guild.getSharedPreferences("iLauncher", 0).getBoolean("is_fist_open", true));
        assertEquals(ActivitySetting.class.getName(), shadowOf(guild).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guild.isFinishing());
    }

    @Test
    public void backAndPolicyLinkDependOnThePage() {
        ActivityGuild guild = Robolectric.buildActivity(ActivityGuild.class).setup().get();
        GuidePager pager = find(guild.findViewById(R.id.rl_main), GuidePager.class);
        GuideController controller = (GuideController) pager.listener;
        // On page 0 the policy line starts nothing.
        controller.policyLine.performClick();
        assertNull(shadowOf(guild).getNextStartedActivity());
        pager.backButton.performClick();
        assertEquals(0, pager.page);
        pager.nextButton.performClick();
        // Back tapped straight after next, before any clock step, leaves the page at 1.
        pager.backButton.performClick();
        assertEquals(1, pager.page);
        settle();
        assertEquals(View.VISIBLE, pager.backButton.getVisibility());
        assertEquals(guild.getString(R.string.guild_policy), controller.policyLine.textView.getText().toString());
        controller.policyLine.performClick();
        // On page 1 the policy line opens its link as the started intent's data.
        Intent link = shadowOf(guild).getNextStartedActivity();
        assertEquals("https://guide-policy.example", link.getDataString());
        pager.backButton.performClick();
        settle();
        assertEquals(0, pager.page);
        assertEquals(guild.getString(R.string.next), pager.nextButton.getText().toString());
        assertEquals(View.GONE, pager.backButton.getVisibility());
        assertEquals(guild.getString(R.string.guild_content), controller.policyLine.textView.getText().toString());
    }
}
