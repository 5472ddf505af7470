/*
 * Runs one deferred step chosen by kind. run switches on kind and casts target to the type that
 * branch expects, so each kind must be paired with a target of that type or the cast throws. The
 * branches hide edit-mode buttons, bring up the home screen, finish fade-ins, detach views, delete
 * files, fire listeners and scroll a photo list; kinds with no branch do nothing. Kind 28 runs the
 * long-press menu entry saved on the panel, and runMenuItem resolves that entry either as a
 * launcher shortcut or by its title string resource.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog.RateDialog;
import app.dialog.RenameDialog;
import app.dispatch.CallbackDispatcher;
import app.download.ui.IconThemePopup;
import app.home.DrawerSwipeController;
import app.home.card.PhotosCard;
import app.worldclock.ContactPickerView;
import app.worldclock.CountryPickerView;
import colorpicker.dialog.MultiTypeDelegate;
import guide.GradientTextView;
import guide.GuideController;
import shortcut.ShortcutIcon;
import ui.launcher.PopupPanel;

import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.ActivityApplyTheme;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import java.io.File;
import java.util.ArrayList;

/**
 * Deferred task run from a Handler, an animation end or a thread; kind picks the task and target
 * is cast to what that task works on.
 */
public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                MainActivity activity = (MainActivity) target;
                activity.addWidgetButton.setVisibility(View.GONE);
                activity.doneButton.setVisibility(View.GONE);
                break;
            }
            case 10: {
                ActivityApplyTheme activity = (ActivityApplyTheme) target;
                // Starts the home intent as a new task and then closes the theme screen.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                activity.finish();
                break;
            }
            case 11: {
                GradientTextView textView = (GradientTextView) target;
                // The pending text is set first, then alpha goes to 1 and translation to 0 over
                // 300 ms.
                textView.setText(textView.pendingTextRes);
                textView.animate().alpha(1.0f).translationY(0.0f).setDuration(300L).start();
                break;
            }
            case 12: {
                GuideController controller = (GuideController) target;
                controller.logoView.animate().alpha(1.0f).translationY(0.0f).setDuration(300L).start();
                break;
            }
            case 13: {
                IconThemePopup popup = (IconThemePopup) target;
                popup.container.removeView(popup.rootView);
                break;
            }
            // The delegate's own target is the premium screen, which is closed.
            case 14: {
                ((ActivityGoPremiumNew) ((MultiTypeDelegate) target).target).finish();
                break;
            }
            case 16: {
                // File.delete returns false rather than throwing when the file is missing, and the
                // result is ignored.
                new File(((ItemWallpaper) target).data).delete();
                break;
            }
            case 17: {
                ((ViewApp) target).tvNotification.setVisibility(View.GONE);
                break;
            }
            case 19: {
                RenameDialog dialog = (RenameDialog) target;
                // getSystemService may return null, hence the check. SHOW_IMPLICIT asks for the
                // keyboard for the dialog's field.
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(dialog.editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 20: {
                ((RateDialog) target).listener.onItemClick();
                break;
            }
            case 22: {
                // target is a list of path strings. Each file is deleted in turn, and failures are
                // ignored.
                for (Object path : (ArrayList) target) {
                    new File((String) path).delete();
                }
                break;
            }
            case 23: {
                ((DrawerSwipeController) target).listener.onSwipeAction();
                break;
            }
            case 25: {
                CountryPickerView picker = (CountryPickerView) target;
                picker.anchorView.removeView(picker);
                break;
            }
            case 26: {
                ContactPickerView picker = (ContactPickerView) target;
                picker.anchorView.removeView(picker);
                break;
            }
            case 27: {
                PhotosCard card = (PhotosCard) target;
                // Smooth-scrolls the list to its last adapter position, getItemCount() - 1.
                card.photoList.smoothScrollToPosition(card.photoAdapter.getItemCount() - 1);
                break;
            }
            case 28: {
                PopupPanel panel = (PopupPanel) target;
                // closeAction is read and reset to 0 before acting, so one close cannot run the
                // item twice. Only action 3 with a saved shortcut runs it.
                int action = panel.closeAction;
                panel.closeAction = 0;
                if (action == 3 && panel.selectedShortcut != null) {
                    runMenuItem(panel, panel.selectedShortcut);
                }
                break;
            }
            default:
                break;
        }
    }

    // Item of the long-press menu: a launcher shortcut, or an entry keyed by its title string.
    private static void runMenuItem(PopupPanel panel, ShortcutIcon item) {
        MainActivity activity = panel.activity;
        ItemHome home = panel.home;
        // An entry with shortcutInfo is started through LauncherApps. Any failure is printed and
        // swallowed, and the method returns either way.
        if (item.shortcutInfo != null) {
            try {
                ((LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE)).startShortcut(item.shortcutInfo, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Otherwise posX holds the title string resource of a built-in entry. A title that matches
        // none of the known ones does nothing.
        int title = item.posX;
        if (title == R.string.app_info) {
            // Opens this package's details page in system settings, started as a new task.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", home.itemAppSave.pkg, null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (title == R.string.hidden_app) {
            activity.pagerManager.hideApplication(home.itemAppSave.pkg);
        } else if (title == R.string.edit_home_screen) {
            activity.enterEditMode();
        } else if (title == R.string.share_app) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Shares a store link for the package as plain text, in a chooser titled with the
            // app's label.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + home.itemAppSave.pkg);
            activity.startActivity(Intent.createChooser(intent, home.itemAppSave.label));
        } else if (title == R.string.remove_app) {
            m4_2.y(activity, home.itemAppSave.pkg);
        } else if (title == R.string.rename) {
            // The rename result comes back through a CallbackDispatcher of kind 18 bound to the
            // panel and the item.
            new RenameDialog(activity, home.itemAppSave.label, new CallbackDispatcher(panel, 18, home)).show();
        } else if (title == R.string.remove_folder) {
            MainActivity.confirmRemoveFolder(activity, home);
        } else if (title == R.string.edit_widget) {
            MainActivity.openWidgetMenu(activity, panel.anchorView, home);
        } else if (title == R.string.remove_widget) {
            activity.pagerManager.confirmRemoveWidget(home);
        }
    }
}
