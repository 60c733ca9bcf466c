package com.peltara.plugin.servicerelay.internal;

import com.peltara.plugin.servicerelay.ServiceRelayDelegate;

import lib.core.logging.api.Logger2;
import lib.core.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds a map between Intent actions and {@link ServiceRelayDelegate}s that will process them.
 */
public final class ServiceRelayRegistry {
    /**
     * Null until buildDelegatesByAction runs; the service reads it directly afterwards.
     */
    Map<String, ServiceRelayDelegate> delegatesByAction;
    private Set<ServiceRelayDelegate> delegates;
    Logger2 logger;

    public ServiceRelayRegistry(final Set<ServiceRelayDelegate> delegates) {
        this.delegates = delegates;
        this.logger = LoggerFactory.getLogger(ServiceRelayRegistry.class);
    }

    /**
     * Called prior to first extension invocation to build the delegates by action map.
     */
    final synchronized void buildDelegatesByAction() {
        // Built once, so delegates or actions added later are never indexed.
        if (delegatesByAction == null) {
            delegatesByAction = new HashMap<>();
            // scan for delegates and index them based on actions they provide
            for (final ServiceRelayDelegate delegate : delegates) {
                for (final String action : delegate.getActions()) {
                    // Each action maps to exactly one delegate. A duplicate throws after the map
                    // is assigned, so later calls see the partial map and do not rescan.
                    if (delegatesByAction.put(action, delegate) != null) {
                        throw new IllegalArgumentException("Extension already registered for action: " + action);
                    }
                }
            }
        }
    }
}
