/*
 * Broadcast receiver whose onReceive has an empty body, so every delivered intent is dropped
 * without action.
 */
package com.ralsarix.ilauncher.lite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UninstallShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent callIntent) {
    }
}
