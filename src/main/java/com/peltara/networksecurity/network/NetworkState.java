package com.peltara.networksecurity.network;

/** The last known state of one monitored network and when it was entered. */
final class NetworkState {
    final NetworkEvent.ConnectionState connectionState;
    final NetworkIdentity identity;
    final long timestampMillis;

    NetworkState(NetworkEvent.ConnectionState connectionState, NetworkIdentity identity, h.m.g.a clock) {
        this.connectionState = connectionState;
        this.identity = identity;
        this.timestampMillis = clock.a();
    }

    @Override
    public String toString() {
        return connectionState + " " + identity.getName() + " since " + timestampMillis;
    }
}
