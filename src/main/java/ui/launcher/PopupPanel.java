/*
 * Blurred popup panel holding a vertical list whose width is two thirds of the screen, and it
 * starts fully transparent. show fades the panel in over 260 ms. hide shrinks and fades the list,
 * brings the anchor icon back to full size and fades the panel out, then runs a task when that
 * fade ends. Click handlers record selectedShortcut and closeAction on it before asking the
 * activity to close.
 */
package ui.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur2.BlurLayout;
import app.dispatch.CallbackDispatcher;
import app.home.PrefsHelper;
import app.task.DelayedRunnable;
import shortcut.ShortcutIcon;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemHome;

public final class PopupPanel extends BlurLayout {

    public final MainActivity activity;
    public final int size;

    /** Which action the click handlers requested before the panel closes. */
    public int closeAction;
    public ShortcutIcon selectedShortcut;
    public View anchorView;
    public ImageView iconView;

    public final RecyclerView list;
    public ItemHome home;

    public PopupPanel(MainActivity mainActivity) {
        super(mainActivity);
        this.activity = mainActivity;
        // Holds the screen height as reported by PrefsHelper.
        this.size = PrefsHelper.getScreenHeight(getContext());
        setAlpha(0.0f);
        RecyclerView recyclerView = new RecyclerView(mainActivity);
        this.list = recyclerView;
        // Orientation 1 is vertical, and the false keeps the item order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, 1, false));
        // The list starts hidden at 20% scale, which matches the shrunken state that hide animates
        // it back to.
        recyclerView.setAlpha(0.0f);
        recyclerView.setScaleX(0.2f);
        recyclerView.setScaleY(0.2f);
        // Width is 66.7% of the display width, so 1080 px gives 720 px; a height of -2 is
        // WRAP_CONTENT.
        addView(recyclerView, (int) (getResources().getDisplayMetrics().widthPixels * 66.7f / 100.0f), -2);
    }

    @Override
    public final void hide(CallbackDispatcher callbackDispatcher) {
        super.hide(callbackDispatcher);
        View view = this.iconView;
        if (view != null) {
            // Returns the anchor icon to full size while the panel closes, if an icon is set.
            view.animate().setDuration(260L).scaleX(1.0f).scaleY(1.0f).start();
        }
        this.list.animate().scaleX(0.1f).scaleY(0.1f).alpha(0.0f).setInterpolator(null).setDuration(260L).start();
        // The end action runs only after the panel's own fade to transparent has finished.
        animate().alpha(0.0f).setDuration(260L).withEndAction(new DelayedRunnable(this, 28)).start();
    }

    @Override
    public final void show() {
        super.show();
        animate().alpha(1.0f).setDuration(260L).start();
    }
}
