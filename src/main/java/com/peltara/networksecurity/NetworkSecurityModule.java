/*
 * Entry point to network security. initialize supplies the config source, the listener and the
 * task scheduler accessor. Network events and probing requests arrive after that, and shutdown
 * stops the module.
 */
package com.peltara.networksecurity;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.networksecurity.network.NetworkEvent;

public interface NetworkSecurityModule {
    void clearRoute();

    void initialize(MitmConfigSource mitmConfigSource, NetworkSecurityListener networkSecurityListener, TaskSchedulerAccessor taskSchedulerAccessor);

    void onNetworkConnected(NetworkEvent networkEvent);

    void onNetworkDisconnected(NetworkEvent networkEvent);

    void shutdown();

    void startProbing(ProbingTrigger probingTrigger);

    /** The VPN went away: the network now in use is probed. */
    void onVpnDisconnected();
}
