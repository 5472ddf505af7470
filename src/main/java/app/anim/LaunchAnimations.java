package app.anim;

import android.app.ActivityOptions;
import android.view.View;

public final class LaunchAnimations {
    // The launched app grows out of the tapped icon.
    public static ActivityOptions makeLaunchOptions(View view, int width, int height) {
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, width, height);
    }
}
