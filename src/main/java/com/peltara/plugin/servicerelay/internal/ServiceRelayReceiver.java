/*
 * Receives broadcasts and forwards those whose action passes a substring filter to the relay
 * service's work queue, using the component's intent factory. Intents that are null or carry no
 * action are logged and dropped.
 */
package com.peltara.plugin.servicerelay.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peltara.commonplatform.Components;
import com.peltara.plugin.servicerelay.ServiceRelayComponent;

import lib.core.logging.api.Logger2;
import lib.core.logging.api.LoggerFactory;

/**
 * {@code BroadcastReceiver} that relays intents to the {@link ServiceRelayService}.
 */
public class ServiceRelayReceiver extends BroadcastReceiver {
    private final Logger2 logger = LoggerFactory.getLogger(ServiceRelayReceiver.class);

    @Override
    public void onReceive(final Context applicationContext, final Intent relayIntent) {
        if (relayIntent == null) {
            logger.error("{} received null intent.", "[ServiceRelayReceiver]");
            return;
        }
        if (relayIntent.getAction() == null) {
            logger.error("{} intent action was null.", "[ServiceRelayReceiver]");
            return;
        }
        relayIntent.getAction();

        // Matching is by substring, so an action such as "x.unlink" passes because it contains
        // "link"; actions matching none of the three are dropped without logging.
        if (relayIntent.getAction().contains("link") || relayIntent.getAction().contains("unlink") || relayIntent.getAction().contains("redo-unlink-sim")) {
            Components.get(ServiceRelayComponent.class).getIntentFactory().enqueueWork(applicationContext, relayIntent);
        }
    }
}
