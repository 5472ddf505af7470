/*
 * Click handler on the animated-widget preview. Mode 0 returns the MotionLayout to its start
 * state. Any other mode builds a home-screen item for the chosen animated widget and hands it to
 * the launcher. The view's pageFolder value sets both the widget style and its grid span. The item
 * is serialized with Gson and broadcast, a toast confirms it, the home screen is launched and the
 * widget activity finishes. The view's sizeListener must be a WidgetDialogCallbacks, or the casts
 * throw.
 */
package app.widget2;

import android.content.Intent;
import android.view.View;

import com.applovin.sdk.R;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.activity.widget.custom.ViewShowWidgetAnim;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;

import app.melvaza.callback.WidgetDialogCallbacks;
import app.home.LauncherUtils;
import sizepicker.SizeResultListener;

public final class AddWidgetClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewShowWidgetAnim anim;

    public AddWidgetClickListener(ViewShowWidgetAnim viewShowWidgetAnim, int i2) {
        this.mode = i2;
        this.anim = viewShowWidgetAnim;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The listener is cast to WidgetDialogCallbacks to reach the owning activity's
            // MotionLayout.
            case 0:
                ((WidgetDialogCallbacks) this.anim.sizeListener).widget.motionLayout.transitionToState(R.id.start);
                return;
            default:
                ViewShowWidgetAnim viewShowWidgetAnim = this.anim;
                SizeResultListener sizeListener = viewShowWidgetAnim.sizeListener;
                int pageFolder = viewShowWidgetAnim.pageFolder;
                WidgetDialogCallbacks callbacks = (WidgetDialogCallbacks) sizeListener;
                // getClass() here acts only as a null check: a null sizeListener throws before any
                // item is built.
                callbacks.getClass();
                ItemHome item = new ItemHome();
                item.locX = 0;
                item.locY = 0;
                item.type = 4;
                ActivityMelvaZa act = callbacks.widget;
                item.itemAppSave = new ItemAppSave(act.getString(com.ralsarix.ilauncher.lite.R.string.anim_widget));
                ItemMyWidget itemWidget = new ItemMyWidget();
                itemWidget.type = 12;
                itemWidget.style = pageFolder;
                // Dropbox share links are rewritten to the direct-content host, so the stored URL
                // points at the image file itself.
                itemWidget.imBg = act.selectedImage.link.replace("www.dropbox", "dl.dropboxusercontent");
                item.itemMyWidget = itemWidget;
                itemWidget.anim = true;

                // pageFolder maps to span as follows: 0 gives 1x1, 1 gives 2x2, 2 gives 4x2 and 3
                // gives 4x4. Any other value leaves spanX and spanY unset here.
                if (pageFolder == 0) {
                    item.spanX = 1;
                    item.spanY = 1;
                } else if (pageFolder == 1) {
                    item.spanX = 2;
                    item.spanY = 2;
                } else if (pageFolder == 2) {
                    item.spanX = 4;
                    item.spanY = 2;
                } else if (pageFolder == 3) {
                    item.spanX = 4;
                    item.spanY = 4;
                }

                // The whole item travels as a JSON string under action_data, so ItemHome's field
                // names form the message format.
                Intent homeIntent = new Intent("com.ralsarix.ilauncher.lite.add_widget");
                homeIntent.putExtra("action_data", new Gson().toJson(item));
                act.sendBroadcast(homeIntent);
                LauncherUtils.showToast(com.ralsarix.ilauncher.lite.R.string.done, act);

                // The HOME intent with FLAG_ACTIVITY_NEW_TASK brings the user back to the
                // launcher, and then this activity finishes.
                Intent startMain = new Intent("android.intent.action.MAIN");
                startMain.addCategory("android.intent.category.HOME");
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(startMain);
                act.finish();
                return;
        }
    }
}
