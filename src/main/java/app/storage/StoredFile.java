/*
 * Pairs an Android Context with a file name so that file can later be removed from the app's
 * private storage.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class StoredFile {

    public final Context context;
    public final String fileName;

    public static final HashMap cache = new HashMap();

    public StoredFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Synchronized on this instance, and the boolean returned by deleteFile is ignored.
     */
    public final synchronized void delete() {
        context.deleteFile(fileName);
    }

}
