/*
 * Shows a short toast from a string resource in the given context.
 */
package app.home;

import android.content.Context;
import android.widget.Toast;

public final class AppUtils {
    public static void showToast(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
