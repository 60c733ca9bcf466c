/*
 * Adapts a ConnectionStateListener to Android broadcast delivery. Which broadcasts arrive depends
 * only on the filter used when the receiver is registered, since the intent's contents are
 * ignored.
 */
package com.pritanor.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritanor.android.listeners.ConnectionStateListener;

/**
 * BroadcastReceiver that notifies the wrapped {@link ConnectionStateListener} of every received broadcast.
 */
public final class ListenerReceiver extends BroadcastReceiver {

    private final ConnectionStateListener listener;

    public ListenerReceiver(ConnectionStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and intent are not passed on, so the listener receives no details about the
        // change.
        this.listener.onConnectionChanged();
    }
}
