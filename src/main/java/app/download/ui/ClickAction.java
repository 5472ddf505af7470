/*
 * Click listener holding an action code. Every case of its switch, and the default, returns
 * without doing anything, so attaching it only makes a view clickable and lets that view take the
 * tap.
 */
package app.download.ui;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final int action;

    public ClickAction(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;

            default:
                break;
        }
    }
}
