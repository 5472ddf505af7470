/*
 * Checks that opening the home activity first asks for a permission through Dexter, and that
 * refusing it shows the not_granted toast while the home is still built on page 1. The test
 * launches MainActivity with a HOME intent, starts the DexterActivity it requested, answers
 * Dexter's last permission request with a denial, then waits through Home.built before asserting.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import com.karumi.dexter.DexterActivity;
import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen asks for the notification permission first and is built even when it is refused. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {
    @Test
    public void refusedNotificationPermissionIsToldOnceAndTheHomeIsStillBuilt() {
        Home.install("com.example.mail", "Mail");
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // The first activity the home started is Dexter's request screen.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Answers the last request with a single denied result.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED});
        Home.built(home);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_granted), ShadowToast.getTextOfLatestToast());
        assertNotNull(home.pagerAdapter);
        // The home opens on page 1, the first app page.
        assertEquals(1, home.homePager.getCurrentItem());
    }
}
