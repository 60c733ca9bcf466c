/*
 * Maps the public NetworkSecurityModule calls onto the internal module. Startup goes to the
 * internal module's start method. Probe and route-clearing requests go through its
 * ProbingRequester, and network events add or remove listeners on its connectivity object. While
 * the internal module reports itself disabled, clearRoute, shutdown, startProbing and
 * onVpnDisconnected do nothing; initialize and the two network event calls run regardless.
 */
package com.peltara.networksecurity;

import android.content.Context;
import android.content.Intent;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.androidcommons.intent.ServiceIntentFactory;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.networksecurity.internal.ProbingRequester;
import com.peltara.networksecurity.network.NetworkEvent;

class NetworkSecurityModuleImpl implements NetworkSecurityModule {
    private static h.m.l.a.b LOG = h.m.l.a.c.g(NetworkSecurityModuleImpl.class);
    final Context context;
    final com.peltara.networksecurity.internal.NetworkSecurityModule component;

    NetworkSecurityModuleImpl(Context context, com.peltara.networksecurity.internal.NetworkSecurityModule networkSecurityModule) {
        this.context = context;
        this.component = networkSecurityModule;
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void clearRoute() {
        // Does nothing while disabled. Otherwise it builds an intent with the clear_route action,
        // aimed at the requester's network security service class, and hands it to the requester's
        // androidService.
        if (!this.component.isEnabled()) {
            return;
        }
        ProbingRequester requester = this.component.getRequester();
        ServiceIntentFactory intentFactory = requester.androidCommons;
        Class serviceClass = ProbingRequester.NETWORK_SECURITY_SERVICE;
        Intent intent = intentFactory.newActionIntent(serviceClass, "com.peltara.networksecurity.clear_route");
        requester.androidService.a(serviceClass, intent);
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void initialize(MitmConfigSource mitmConfigSource, NetworkSecurityListener networkSecurityListener, TaskSchedulerAccessor taskSchedulerAccessor) {
        // start runs first with the config source, listener and scheduler; only after that does
        // the requester send a device config update.
        this.component.start(this.context, mitmConfigSource, networkSecurityListener, taskSchedulerAccessor);
        this.component.getRequester().sendDeviceConfigUpdate();
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void onNetworkConnected(NetworkEvent networkEvent) {
        // The event object itself is registered as a connectivity listener, and
        // onNetworkDisconnected removes it, so the same instance must be passed to both.
        this.component.getConnectivity().addListener(networkEvent);
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void onNetworkDisconnected(NetworkEvent networkEvent) {
        this.component.getConnectivity().removeListener(networkEvent);
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void shutdown() {
        if (!this.component.isEnabled()) {
            return;
        }
        // Disables only when enabled, so any shutdown call after the first does nothing.
        this.component.disable();
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void startProbing(ProbingTrigger probingTrigger) {
        // A probe request made while disabled is dropped, not kept for later.
        if (!this.component.isEnabled()) {
            new StringBuilder("Network Security network-security module not enabled - ignore probing request ").append(probingTrigger);
            return;
        }
        this.component.getRequester().requestProbing(probingTrigger);
    }

    @Override // com.peltara.networksecurity.NetworkSecurityModule
    public void onVpnDisconnected() {
        // Goes through startProbing, so it is also ignored while disabled, and it reports the
        // probe with the NETWORK_CHANGED trigger.
        startProbing(ProbingTrigger.NETWORK_CHANGED);
    }
}
