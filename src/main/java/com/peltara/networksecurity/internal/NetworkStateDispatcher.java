/*
 * Turns each connection state passed to onNetworkStateChanged into a new responder built from the
 * shared ModuleDependencies, then hands that responder the network identity and change reason.
 * CAPTIVE_PORTAL reuses the module's captive portal scheduler, DISCONNECTED builds a fresh one,
 * ACTIVE and EVALUATING get their own listeners, and any other state throws. The dispatcher keeps
 * no state between events beyond its dependencies.
 */
package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/**
 * NetworkStateDispatcher handles network status state changes.
 */
class NetworkStateDispatcher implements NetworkEvent {

    private static final Logger logger = LoggerFactory.getLogger(NetworkStateDispatcher.class);

    final ModuleDependencies dependencies;

    /**
     * Creates a dispatcher.
     * @param dependencies The module dependencies
     */
    NetworkStateDispatcher(ModuleDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void onNetworkStateChanged(int netId, NetworkEvent.ConnectionState state, NetworkIdentity networkIdentity, NetworkEvent.ChangeReason reason) {
        new StringBuilder("Network Security Responding to state ").append(state).append(" for ")
                .append(networkIdentity).append(" due to").append(reason);
        NetworkStateResponder stateResponder;
        ModuleDependencies deps = dependencies;

        switch (state) {
            case CAPTIVE_PORTAL: {
                NetworkSecurityModule module = deps.module;
                // probingTimer is read as a plain field with no checking getter, so this check
                // makes an uninitialized module throw IllegalStateException here instead of
                // handing the responder a null timer.
                module.checkInitialized();
                stateResponder = new CaptivePortalScheduleListener(module.probingTimer);
                break;
            }
            case DISCONNECTED:
                // getRequester runs the same initialization check, so this branch also throws on
                // an uninitialized module; the scheduler is built new from the dependency context
                // and task scheduler rather than taken from the module.
                stateResponder = new NetworkDisconnectListener(deps.module.getRequester(),
                        new CaptivePortalScheduler(deps.context, deps.taskScheduler));
                break;
            case ACTIVE:
                stateResponder = new NetworkChangedListener(deps.context);
                break;
            case EVALUATING: {
                ProbingRequester requester = deps.module.getRequester();
                ProbingStatsStore statsStore = new ProbingStatsStore(deps.context);

                stateResponder = new EvaluatingStateResponder(requester, statsStore);
                break;
            }
            default:
                // Only the four cases above assign stateResponder, so every other state ends here
                // before respond is reached.
                throw new IllegalArgumentException("Responder not implemented for " + state);
        }

        stateResponder.respond(networkIdentity, reason);
    }
}
