// Stand-in for androidx.browser CustomTabsIntent (intent and start animation bundle).
package data;

import android.content.Intent;
import android.os.Bundle;

public class TabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public TabsIntent(Intent intent, int kind, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
