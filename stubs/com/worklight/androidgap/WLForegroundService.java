// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: the service that keeps the app's process in the
// foreground while the hybrid app runs; it binds to nothing.
package com.worklight.androidgap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WLForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
