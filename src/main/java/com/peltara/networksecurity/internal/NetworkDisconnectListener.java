/*
 * Handles a network disconnect. A null identity is logged and ignored, and for connection type
 * code 1 the periodic captive portal task is cancelled. An intent with the publish_disconnect
 * action and the identity as an extra is then built and passed to the requester's androidService
 * with the service class. NetworkSecurityService reads that same action and extra key to report
 * the disconnect.
 */
package com.peltara.networksecurity.internal;

import android.content.Intent;

import com.peltara.androidcommons.intent.ServiceIntentFactory;
import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

class NetworkDisconnectListener implements NetworkStateResponder {
    private static final h.m.l.a.b log = h.m.l.a.c.g(NetworkDisconnectListener.class);

    final ProbingRequester starter;
    final CaptivePortalScheduler captivePortalScheduler;

    NetworkDisconnectListener(
        ProbingRequester starter,
        CaptivePortalScheduler scheduleListener) {
        this.starter = starter;
        this.captivePortalScheduler = scheduleListener;
    }

    @Override
    public final void respond(NetworkIdentity networkIdentity, NetworkEvent.ChangeReason changeReason) {
        // Without an identity there is nothing to attach to the intent, so neither cancelling nor
        // publishing happens.
        if (networkIdentity == null) {
            log.error("Network Security Responding to DISCONNECTED state with null NetworkIdentity");

            return;
        }

        // The captive portal task is cancelled only for connection type code 1. Other disconnects
        // leave it scheduled.
        if (networkIdentity.getConnectionType() == 1) {
            captivePortalScheduler.cancelPeriodic();
        }

        ProbingRequester requester = starter;
        new StringBuilder("Network Security NetworkSecurityServiceStarter onDisconnectedNetworkStateChange  ")
                .append(networkIdentity);
        ServiceIntentFactory intentFactory = requester.androidCommons;
        Class serviceClass = ProbingRequester.NETWORK_SECURITY_SERVICE;
        // The action string must match the publish_disconnect case in
        // NetworkSecurityService.onHandleWork, or the intent is silently ignored there.
        Intent intent = intentFactory.newActionIntent(serviceClass, "com.peltara.networksecurity.publish_disconnect");
        intent.putExtra("NETWORK_IDENTITY", networkIdentity);
        requester.androidService.a(serviceClass, intent);
    }
}
