/*
 * Lazily creates one NetworkStateMachine and hands it out as the NetworkMonitor.
 */
package com.peltara.networksecurity.network;

import android.content.Context;

public final class NetworkMonitorProvider {
    private final Context context;
    /**
     * Static, so once set it is shared by every provider instance. Each caller that gets it
     * receives the same listeners and states.
     */
    private static NetworkStateMachine instance;

    public NetworkMonitorProvider(Context context2) {
        this.context = context2;
    }

    /**
     * Only the first call that finds the field null uses its own context. Later calls from any
     * provider reuse that instance and ignore their own context.
     */
    public final synchronized NetworkMonitor get() {
        if (instance == null) {
            instance = new NetworkStateMachine(context);
        }
        return instance;
    }
}
