// Stand-in for Firebase ComponentDiscoveryService (only its class is named, as the registrar metadata holder).
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
