/*
 * Checks that the started application has an ad manager holding an app-open ad, and that running
 * onCreate again after setting pay_lifetime leaves adManager null.
 */
package com.zenlerix.myadslibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void adsStartOnlyForFreeUsers() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.adManager);
        assertNotNull(app.adManager.maxAppOpenAd);
        // Clearing the field first makes the final null check depend on the second onCreate alone.
        app.adManager = null;
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        app.onCreate();
        assertNull(app.adManager);
    }
}
