/*
 * Registered as a broadcast receiver, but onReceive has an empty body, so every delivered intent
 * is ignored.
 */
package com.ralsarix.ilauncher.lite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent callIntent) {
    }
}
