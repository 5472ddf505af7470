/*
 * Runnable that reloads the remote ad settings through AdsPrefs with the given context; kind is
 * stored, but run ignores it.
 */
package tasks;

import android.content.Context;

import app.ads.settings.AdsPrefs;

/**
 * Background refresh of the remote ad settings (kind 3).
 */
public final class AdLoadTask implements Runnable {

    public final Context context;
    public final int kind;

    public AdLoadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdsPrefs.loadRemoteSettings(context);
    }
}
