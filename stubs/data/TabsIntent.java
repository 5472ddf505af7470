// Stand-in for androidx.browser CustomTabsIntent (intent and start animation bundle).
package data;

import android.content.Intent;
import android.os.Bundle;

public class TabsIntent {
    public TabsIntent(Intent intent, int kind, Bundle startAnimationBundle) {
    }
}
