// Stand-in for the app's shrunk copy of the support library's LocalBroadcastManager (android.support.v4.content):
// hands on to androidx.localbroadcastmanager's LocalBroadcastManager.
package android.support.a.b;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class b {

    private final LocalBroadcastManager manager;

    private b(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** getInstance(Context) */
    public static b a(Context context) {
        return new b(LocalBroadcastManager.getInstance(context));
    }

    /** sendBroadcast(Intent) */
    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
