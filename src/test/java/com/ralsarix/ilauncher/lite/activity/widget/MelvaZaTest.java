/*
 * Tests the widget gallery screen, whose tabs each list animated previews. Choosing a preview
 * opens a MotionLayout panel, and confirming broadcasts the widget to add. open starts
 * Screens.servers, builds the activity and waits until both tabs are loaded and the loading dialog
 * is gone. tap reaches a preview through the pager's page list, and settle drives the panel's
 * transition by drawing it. Paid state comes from "pay_lifetime" in "preferences", which tests set
 * before open.
 */
package com.ralsarix.ilauncher.lite.activity.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.Screens;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PermissionRationaleDialog;

@RunWith(RobolectricTestRunner.class)
public class MelvaZaTest {
    Application app = RuntimeEnvironment.getApplication();
    ActivityMelvaZa screen;

    void open() throws Exception {
        Screens.servers();
        screen = Robolectric.buildActivity(ActivityMelvaZa.class, new Intent(app, ActivityMelvaZa.class)).setup().get();
        Screens.idle(() -> screen.items.size() == 2 && !screen.loadingDialog.isShowing(), 5000);
    }

    /** Taps the preview at index on tab page. */
    void tap(int page, int index) throws Exception {
        // Switches pages without smooth scrolling, then reads the pager's first child as its page
        // list. It waits for that page's holder to be bound before looking inside it for the
        // preview list.
        screen.viewPager.setCurrentItem(page, false);
        RecyclerView pages = (RecyclerView) screen.viewPager.getChildAt(0);
        Screens.idle(() -> pages.findViewHolderForAdapterPosition(page) != null, 1000);
        RecyclerView previews = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_widget);
        Screens.idle(() -> previews.getChildCount() > index, 1000);
        previews.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.im_item_preview).performClick();
        // The condition never holds, so this only lets up to 100 ms of work run after the click.
        Screens.idle(() -> false, 100);
    }

    /** Runs the panel's MotionLayout transition, which moves on each frame drawn, to its end. */
    void settle(float progress) throws Exception {
        // A 4 by 4 bitmap is enough to draw into. Each check draws the layout once and compares
        // its progress exactly with the target, so only a finished transition ends the wait within
        // 3000 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Screens.idle(() -> {
            screen.motionLayout.draw(canvas);
            return screen.motionLayout.getProgress() == progress;
        }, 3000);
    }

    @Test
    public void premiumUserAddsAnAnimatedWidget() throws Exception {
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        open();
        assertEquals("Shapes", screen.items.get(0).name);
        tap(1, 1);
        assertEquals("https://files.example/anim/lottie/star.json", screen.selectedImage.link);
        settle(1f);
        assertEquals(R.id.end, screen.motionLayout.getCurrentState());
        // Confirms through the panel's view with id 601. The last broadcast must be the add-widget
        // action carrying an ItemHome of type 4 whose widget has type 12, the chosen animation as
        // its background and a spanX of 1.
        screen.showWidget.findViewById(601).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent add = sent.get(sent.size() - 1);
        assertEquals("com.ralsarix.ilauncher.lite.add_widget", add.getAction());
        ItemHome item = new Gson().fromJson(add.getStringExtra("action_data"), ItemHome.class);
        assertEquals(4, item.type);
        assertEquals(12, item.itemMyWidget.type);
        assertEquals("https://files.example/anim/lottie/star.json", item.itemMyWidget.imBg);
        assertEquals(1, item.spanX);
        assertEquals(app.getString(R.string.done), ShadowToast.getTextOfLatestToast());
        // After adding, the screen must start the home screen and finish.
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void animationThatFailsToLoadShowsThePlaceholder() throws Exception {
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        open();
        // Points the first animation on tab 1 at a link that fails to load, so the panel's card
        // must end up showing a bitmap placeholder instead of the animation.
        screen.items.get(1).arrJson.get(0).link = "https://files.example/anim/lottie/gone.json";
        tap(1, 0);
        LottieAnimationView card = (LottieAnimationView) screen.showWidget.folderCards[0].view;
        Screens.idle(() -> card.getDrawable() instanceof BitmapDrawable, 3000);
        assertTrue(card.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void freeUserMeetsPaywallOrRewardDialog() throws Exception {
        open();
        tap(1, 1);
        // A free user picking the second preview is sent to the premium screen for a result. The
        // first preview instead brings up the rationale dialog, and the panel stays closed.
        Intent premium = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityGoPremiumNew.class.getName(), premium.getComponent().getClassName());
        tap(1, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRationaleDialog);
        assertFalse(screen.motionLayout.getCurrentState() == R.id.end);
    }

    @Test
    public void backFromThePreviewClosesThePanelFirst() throws Exception {
        app.getSharedPreferences("preferences", 0).edit().putBoolean("pay_lifetime", true).commit();
        open();
        tap(0, 0);
        settle(1f);
        // The first back only closes the panel. Once the panel settles at 0 and reaches its start
        // state, the second back finishes the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        settle(0f);
        assertEquals(R.id.start, screen.motionLayout.getCurrentState());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabWithoutItsListLoadsItFromItsData() throws Exception {
        open();
        // Clearing the tab's list forces it to be loaded again when the tab is shown. Afterwards
        // its first link must be the loaded one, and tapping that preview must select it.
        screen.items.get(1).arrJson = null;
        screen.viewPager.setCurrentItem(1, false);
        Screens.idle(() -> screen.items.get(1).arrJson != null && !screen.loadingDialog.isShowing(), 5000);
        assertEquals("https://files.example/anim/lottie/bar.json", screen.items.get(1).arrJson.get(0).link);
        tap(1, 0);
        assertEquals("https://files.example/anim/lottie/bar.json", screen.selectedImage.link);
    }
}
