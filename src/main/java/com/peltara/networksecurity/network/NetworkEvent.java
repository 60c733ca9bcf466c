package com.peltara.networksecurity.network;

/**
 * Listener of the network state machine: told of each network's connection state as it changes,
 * with the identity of the network and why the state was re-evaluated.
 */
public interface NetworkEvent {

    /** The state of a network connection as the state machine tracks it. */
    enum ConnectionState {
        DISCONNECTED,
        ACTIVE,
        EVALUATING,
        CAPTIVE_PORTAL
    }

    /** Why a network's state was reported again. */
    enum ChangeReason {
        NETWORK_CHANGED,
        NETWORK_PROPERTY_CHANGED
    }

    void onNetworkStateChanged(int networkType, ConnectionState state, NetworkIdentity identity, ChangeReason reason);
}
