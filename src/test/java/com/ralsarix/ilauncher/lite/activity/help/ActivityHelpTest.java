/*
 * Opens the help screen and checks its step text, that back closes it, and that a stored
 * light-theme flag of false turns the title and content texts white.
 */
package com.ralsarix.ilauncher.lite.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.ralsarix.ilauncher.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelpTest {

    @Test
    public void showsTheStepsAndBackCloses() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        // The step text joins the step_1 heading and the c_step_1 body; only its start and end are
        // checked.
        String step = ((TextView) help.findViewById(R.id.tv_41)).getText().toString();
        assertTrue(step.startsWith(help.getString(R.string.step_1)));
        assertTrue(step.endsWith(help.getString(R.string.c_step_1)));
        help.findViewById(R.id.im_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void darkThemeRecoloursTheTexts() {
        // Settings are stored as JSON under setting_app and read when the activity is created, so
        // this write must come before the build.
        RuntimeEnvironment.getApplication().getSharedPreferences("iLauncher", 0).edit()
                .putString("setting_app", "{\"themeLight\":false}").commit();
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        assertEquals(Color.WHITE, ((TextView) help.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) help.findViewById(R.id.tv_content_4)).getCurrentTextColor());
    }
}
