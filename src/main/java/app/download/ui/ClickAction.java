package app.download.ui;

import android.view.View;

import app.library.AppLibraryView;
import app.home.card.HomeCard;
import com.ralsarix.ilauncher.lite.activity.widget.custom.ViewShowWidgetAnim;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerLibrary;
import widget.WidgetCard;

/**
 * No branch changes any state. Attaching this listener makes a view clickable, so it absorbs taps
 * that would otherwise reach views beneath.
 */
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
                int i = AppLibraryView.DEFAULT_TYPE;
                break;
            case 2:
                int i2 = ViewShowWidgetAnim.defaultCode;
                break;
            case 3:
                int i4 = ViewPagerLibrary.FLAG_NONE;
                break;
            case 4:
                int i5 = HomeCard.TYPE_DEFAULT;
                break;

            default:
                 int i3 = WidgetCard.NONE;
                break;
        }
    }
}
