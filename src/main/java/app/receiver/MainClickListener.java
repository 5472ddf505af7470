/*
 * Forwards a view click to MainActivity according to the action code fixed at construction.
 */
package app.receiver;

import android.view.View;

import com.ralsarix.ilauncher.lite.MainActivity;

public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // Action 0 opens the widget picker, and every other code leaves edit mode.
        switch (action) {
            case 0:
                mainActivity.showWidgetPicker();
                break;

            default:
                // Leaves edit mode, passing true.
                mainActivity.leaveEditMode(true);
                break;
        }
    }

}
