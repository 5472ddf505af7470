/*
 * Checks that removing a folder from the home screen asks for confirmation, and that clicking the
 * view with id 124 closes the dialog while the folder stays on screen and in the saved layout.
 * folder() walks the app pages to find a folder, askToRemove() long-presses it and clicks the
 * remove-folder row of the menu, and the test then acts on the latest dialog Robolectric recorded.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralsarix.ilauncher.lite.Home;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.view.HomeItemView;

/** Removing a folder asks first; Cancel keeps it (Remove: HomeScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    MainActivity home;

    HomeItemView folder() {
        // Skips the first and last pages; each page is made current and idled so its icon views
        // exist before appViews is read.
        for (int i = 1; i < home.pagerManager.pages.size() - 1; i++) {
            home.homePager.setCurrentItem(i, false);
            Home.idle(100);
            // Type 2 marks a folder item.
            for (HomeItemView v : ((ViewPagerApp) home.pageController.getPage(i)).appViews) if (v.getItemHome().type == 2) return v;
        }
        return null;
    }

    ConfirmDialog askToRemove() {
        // Cleared before the long click, as the other home tests do before picking an icon.
        home.touchReleased = false;
        folder().content.performLongClick();
        Home.idle(400);
        for (int i = 0; i < home.previewHelper.list.getChildCount(); i++) {
            // The menu row is found by its label text, not by position.
            if (((TextView) home.previewHelper.list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(home.getString(R.string.remove_folder))) {
                home.previewHelper.list.getChildAt(i).performClick();
            }
        }
        Home.idle(600);
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelKeepsTheFolder() {
        Home.install("com.example.notes", "Notes");
        Home.install("com.google.android.gm", "Gmail");
        home = Home.open();
        assertNotNull(folder());
        ConfirmDialog dialog = askToRemove();
        dialog.findViewById(124).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(folder());
        // The saved layout under arr_home still holds a type 2 entry.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("iLauncher", 0).getString("arr_home", "").contains("\"type\":2"));
    }
}
