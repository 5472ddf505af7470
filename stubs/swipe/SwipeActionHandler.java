// Stand-in for androidx AccessibilityViewCommand as the swipe-dismiss behaviour uses it.
package swipe;

import android.view.View;

public interface SwipeActionHandler {
    boolean perform(View view);
}
