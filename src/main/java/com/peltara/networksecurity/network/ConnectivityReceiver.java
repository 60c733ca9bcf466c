package com.peltara.networksecurity.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.Set;

/** Connectivity broadcasts (before network callbacks) make the network monitor re-read the networks. */
public class ConnectivityReceiver extends BroadcastReceiver {
    /** Link addresses whose networks are not monitored: the loopback interface. */
    static final Set<String> IGNORED_ADDRESSES = Collections.unmodifiableSet(
            new java.util.HashSet<>(java.util.Arrays.asList("127.0.0.1", "::1")));

    @Override
    public void onReceive(Context context, Intent intent) {
        new NetworkMonitorProvider(context.getApplicationContext()).get().refresh();
    }
}
