package com.pritanor.android.listeners;

/**
 * Told by ListenerReceiver each time a broadcast of the filter it was registered with arrives
 * (the SDK registers it for connectivity changes).
 */
public interface ConnectionStateListener {

    void onConnectionChanged();
}
