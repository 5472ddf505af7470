/*
 * Click listener for the icon popup's buttons. Code 0 hides the popup and opens a system chooser
 * limited to JPEG and PNG images through the activity's registered launcher. Any other code only
 * hides the popup.
 */
package app.download.ui;

import android.content.Intent;
import android.view.View;

import com.karumi.dexter.R;
import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;

public final class ChooseImageClick implements android.view.View.OnClickListener {
    public final int action;
    public final IconThemePopup owner;

    public ChooseImageClick(IconThemePopup iconThemePopup, int n) {
        action = n;
        owner = iconThemePopup;
    }

    @Override
    public final void onClick(View view) {
        int n = action;
        IconThemePopup popup = owner;
        switch (n) {
            default: {
                popup.hide();
                break;
            }
            case 0: {
                popup.hide();
                // The popup's listener must be a ChangeIconLayout built in icon mode, whose
                // iconSizeBar holds the ActivityChangeIcon.
                ChangeIconLayout target = (ChangeIconLayout) popup.listener;
                ActivityChangeIcon activity = (ActivityChangeIcon) target.iconSizeBar;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*").addCategory("android.intent.category.OPENABLE");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
                activity.mGetContent.launch(Intent.createChooser(intent, activity.getString(R.string.app_name)));
            }
        }
    }
}
