package listener;

import android.view.View;

/**
 * System UI visibility listener; kind 3: the weather screen's decor view keeps drawing behind the
 * status and navigation bars whenever the system changes its flags.
 */
public final class VisibilityChangeListener implements View.OnSystemUiVisibilityChangeListener {

    public final int kind;
    public final Object target;

    public VisibilityChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        switch (kind) {
            case 3: {
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                if ((visibility & flags) != flags) {
                    ((View) target).setSystemUiVisibility(visibility | flags);
                }
                break;
            }
            default:
                break;
        }
    }
}
