/*
 * Thin wrappers around the LauncherApps shortcut API and EditorInfo. Each call forwards its
 * arguments directly.
 */
package app.home;

import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.view.inputmethod.EditorInfo;

public abstract class ShortcutUtils {
    public static void startShortcut(LauncherApps launcherApps, String str, String str2, UserHandle userHandle) {
        // Null source bounds and a null options bundle start the shortcut with default launch
        // settings.
        launcherApps.startShortcut(str, str2, null, null, userHandle);
    }

    public static void setShortcutFlags(LauncherApps.ShortcutQuery shortcutQuery) {
        // 11 = FLAG_MATCH_DYNAMIC (1) | FLAG_MATCH_PINNED (2) | FLAG_MATCH_MANIFEST (8), so
        // key-only results (4) are not requested.
        shortcutQuery.setQueryFlags(11);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static LauncherApps.ShortcutQuery createShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }
}
