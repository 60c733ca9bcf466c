/*
 * Tracks whether an active network exists and tells a single listener only when that state flips.
 * register attaches the receiver to connectivity and Wi-Fi state broadcasts at most once, and
 * unregister detaches it and drops the listener. The connected flag starts false, so the first
 * broadcast that finds a network reports true.
 */
package com.welrolix.sdkcore.utils.response;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NetworkReceiver extends BroadcastReceiver {
    private boolean registered;
    private boolean connected;

    private ConnectionListener listener;

    public final void register(@Nullable Context context, @NonNull ConnectionListener listener) {
        if(context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        try {
            // The registered flag blocks a second registration, so a repeated call only replaces
            // the listener. If registerReceiver throws, the flag stays false but the listener is
            // still stored.
            if (!registered) {
                context.registerReceiver(this, intentFilter);
                registered = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.listener = listener;
    }

    public final void unregister(@Nullable Context context) {
        // When the receiver is not registered nothing is cleared, so a listener stored after a
        // failed registration remains.
        if(context != null && registered) {
            try {
                context.unregisterReceiver(this);
            } catch (Throwable t) {
                // ignore
            }
            registered = false;
            listener = null;
        }
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // The previous state is captured first so the callback fires only on a change. If no
        // ConnectivityManager is available, connected keeps its old value and nothing is reported.
        boolean wasConnected = connected;
        Object connectivityObj = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager conMgr = connectivityObj instanceof ConnectivityManager? (ConnectivityManager) connectivityObj : null;
        if(conMgr != null) {
            android.net.NetworkInfo netObj = conMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as connected here, unlike
            // NetworkUtils.isConnected, which requires a completed connection.
            connected = netObj != null && netObj.isConnectedOrConnecting();
        }
        if(wasConnected != connected && listener != null) {
            listener.connectionChanged(connected);
        }
    }

    public interface ConnectionListener {
        void connectionChanged(boolean connected);
    }
}
