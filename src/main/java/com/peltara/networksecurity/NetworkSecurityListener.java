/*
 * Callbacks for network security events: a network disconnect, a new network state result, and the
 * start of a probe together with its trigger.
 */
package com.peltara.networksecurity;

import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.network.NetworkIdentity;

public interface NetworkSecurityListener {
    void onNetworkDisconnected(NetworkIdentity networkIdentity);

    void onNewNetworkState(NetworkState networkState);

    void onProbingStarted(NetworkIdentity networkIdentity, ProbingTrigger probingTrigger);
}
