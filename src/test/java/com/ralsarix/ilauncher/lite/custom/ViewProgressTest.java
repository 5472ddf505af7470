/*
 * Checks that setPro stores its value in pr clamped to the range 0 to 1: 0.4 passes through, 1.7
 * becomes 1 and -2 becomes 0.
 */
package com.ralsarix.ilauncher.lite.custom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewProgressTest {
    @Test
    public void progressIsClampedToTheOutline() {
        ViewProgress view = new ViewProgress(RuntimeEnvironment.getApplication(), null);
        view.setPro(0.4f);
        assertEquals(0.4f, view.pr, 0f);
        view.setPro(1.7f);
        assertEquals(1f, view.pr, 0f);
        view.setPro(-2f);
        assertEquals(0f, view.pr, 0f);
    }
}
