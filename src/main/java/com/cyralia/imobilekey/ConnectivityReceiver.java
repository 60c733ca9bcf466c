package com.cyralia.imobilekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyralia.c.Utils;

/**
 * Registered by the login page when a key is pressed without a network: once the network is back,
 * it clears the connectivity message and unregisters itself.
 */
final class ConnectivityReceiver extends BroadcastReceiver {

    private final KeyboardIME ime;

    ConnectivityReceiver(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Utils.isNetworkAvailable(ime)) {
            if (ime.loginErrorView != null) {
                ime.loginErrorView.setText("");
            }
            ime.unregisterReceiver(this);
        }
    }
}
